// Stand-in for the unpublished base library cn.app.library: a horizontally scrolling row of tabs, one per page of a
// ViewPager. The selected tab is scrolled into view.
package cn.app.library.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import cn.app.library.widget.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new TabStrip(context, null, false) {
            @Override
            void select(int position) {
                super.select(position);
                View tab = getChildAt(position);
                if (tab != null) {
                    smoothScrollTo(tab.getLeft() - (SlidingTabLayout.this.getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        };
        mStrip.style(attrs);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** titles: one per page of the pager. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        mStrip.setViewPager(viewPager, titles);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mStrip.setOnTabSelectListener(listener);
    }

    public void setCurrentTab(int position) {
        mStrip.setCurrentTab(position);
    }
}
