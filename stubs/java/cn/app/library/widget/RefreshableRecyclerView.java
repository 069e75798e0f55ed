// Stand-in for the unpublished base library cn.app.library: a RecyclerView inside a SwipeRefreshLayout, with a
// "back to top" button that shows once the list has scrolled more than its own height. The scroll listener gets the
// distance scrolled since the top (or since clear()).
package cn.app.library.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.app.library.utils.ScreenUtil;

public class RefreshableRecyclerView extends FrameLayout {

    public interface OnScrollListener {
        void onScroll(int distance);
    }

    private final SwipeRefreshLayout mRefresh;
    private final RecyclerView mRecyclerView;
    private final ImageView mTop;
    private boolean mShowTop;
    private int mDistance;
    private OnScrollListener mListener;

    public RefreshableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefresh = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRefresh.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTop = new ImageView(context);
        mTop.setVisibility(GONE);
        int margin = ScreenUtil.dip2px(context, 16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        lp.setMargins(margin, margin, margin, margin);
        addView(mTop, lp);
        mTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.scrollToPosition(0);
                clear();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mDistance += dy;
                mTop.setVisibility(mShowTop && mDistance > getHeight() ? VISIBLE : GONE);
                if (mListener != null) {
                    mListener.onScroll(mDistance);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefresh;
    }

    public void setShowTopButton(boolean show) {
        mShowTop = show;
    }

    public void setTopButtonImg(int resId) {
        mTop.setImageResource(resId);
    }

    /** This list loads no more pages by itself, so there is nothing to switch. */
    public void setCanLoadMore(boolean canLoadMore) {
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    public int getTopPadding() {
        return mRecyclerView.getPaddingTop();
    }

    /** Starts counting the scroll distance from 0 again (the list is back at its top). */
    public void clear() {
        mDistance = 0;
        mTop.setVisibility(GONE);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }
}
