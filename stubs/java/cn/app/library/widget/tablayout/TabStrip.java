// Stand-in for the unpublished base library cn.app.library: the row of tabs behind CommonTabLayout, SegmentTabLayout
// and SlidingTabLayout. A tab shows its title (with the count above it in the two-line mode, and its icon when it has
// one) in the selected or unselected colour. A tap selects the tab and tells the listener; setCurrentTab selects
// without telling it. With a ViewPager, the pager and the tabs follow each other.
// XML: app:tabSelectColor, app:tabUnselectColor, app:tabTitles (a string-array of titles).
package cn.app.library.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.app.library.R;
import cn.app.library.utils.ScreenUtil;
import cn.app.library.widget.tablayout.listener.CustomTabEntity;
import cn.app.library.widget.tablayout.listener.OnTabSelectListener;

public class TabStrip extends LinearLayout {

    private final boolean mFill;
    private int mCurrent;
    private int mSelectColor;
    private int mUnselectColor;
    private OnTabSelectListener mListener;
    private ViewPager mPager;

    /** fill: the tabs share the width equally; otherwise each is as wide as its text. */
    TabStrip(Context context, AttributeSet attrs, boolean fill) {
        super(context, attrs);
        mFill = fill;
        setOrientation(HORIZONTAL);
        style(attrs);
    }

    void style(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.lib_TabLayout);
        mSelectColor = a.getColor(R.styleable.lib_TabLayout_tabSelectColor, 0xffff5000);
        mUnselectColor = a.getColor(R.styleable.lib_TabLayout_tabUnselectColor, 0xff666666);
        CharSequence[] titles = a.getTextArray(R.styleable.lib_TabLayout_tabTitles);
        a.recycle();
        if (titles != null) {
            removeAllViews();
            for (CharSequence t : titles) {
                addTab(null, t.toString(), 0, 0);
            }
        }
        select(mCurrent);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        setTabData(tabs, false);
    }

    /** showCount: the two-line mode, each tab's count above its title. The current tab stays selected. */
    public void setTabData(ArrayList<CustomTabEntity> tabs, boolean showCount) {
        removeAllViews();
        for (CustomTabEntity e : tabs) {
            addTab(showCount ? e.getTabCount() : null, e.getTabTitle(), e.getTabSelectedIcon(), e.getTabUnselectedIcon());
        }
        select(Math.max(0, Math.min(mCurrent, tabs.size() - 1)));
    }

    void setViewPager(ViewPager pager, String[] titles) {
        mPager = pager;
        removeAllViews();
        for (String t : titles) {
            addTab(null, t, 0, 0);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int position) {
        if (mPager != null) {
            mPager.setCurrentItem(position);
        }
        select(position);
    }

    public int getCurrentTab() {
        return mCurrent;
    }

    public void setTextSelectColor(int color) {
        mSelectColor = color;
        select(mCurrent);
    }

    private void addTab(String count, String title, int selectedIcon, int unselectedIcon) {
        final int index = getChildCount();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int pad = ScreenUtil.dip2px(getContext(), 10);
        tab.setPadding(pad, 0, pad, 0);
        if (count != null) {
            tab.addView(text(count, 16));
        }
        if (selectedIcon != 0 || unselectedIcon != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setTag(new int[]{selectedIcon, unselectedIcon});
            int size = ScreenUtil.dip2px(getContext(), 24);
            tab.addView(icon, new LayoutParams(size, size));
        }
        tab.addView(text(title, 14));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == mCurrent) {
                    if (mListener != null) {
                        mListener.onTabReselect(index);
                    }
                    return;
                }
                setCurrentTab(index);
                if (mListener != null) {
                    mListener.onTabSelect(index);
                }
            }
        });
        addView(tab, mFill ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setSingleLine(true);
        return tv;
    }

    /** Marks the tab at position as the current one and colours all tabs. */
    void select(int position) {
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                View v = tab.getChildAt(j);
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(i == position ? mSelectColor : mUnselectColor);
                } else {
                    ((ImageView) v).setImageResource(((int[]) v.getTag())[i == position ? 0 : 1]);
                }
            }
        }
    }
}
