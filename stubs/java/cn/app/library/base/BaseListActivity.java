// Stand-in for the unpublished base library cn.app.library: a list screen on an EasyRecyclerView with pull-to-refresh
// (page 1) and load-more (next page), both through onRefreshLoadData(page).
package cn.app.library.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public abstract class BaseListActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    protected EasyRecyclerView mRecyclerView;
    protected int page_size = 10;
    private int page = 1;

    protected abstract int getRecyclerViewId();

    protected abstract void onRefreshLoadData(int page);

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView = (EasyRecyclerView) findViewById(getRecyclerViewId());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /** Loads page 1 again. */
    @Override
    public void onRefresh() {
        page = 1;
        onRefreshLoadData(page);
    }

    protected void setRecyclerViewAdapterAttribute(RecyclerArrayAdapter adapter, boolean loadMore, boolean refresh) {
        mRecyclerView.setAdapter(adapter);
        if (loadMore) {
            adapter.setMore(ListViews.moreView(this), new ListViews.More() {
                @Override
                public void onMoreShow() {
                    onRefreshLoadData(++page);
                }
            });
        }
        if (refresh) {
            mRecyclerView.setRefreshListener(this);
        }
    }

    protected void setEmptyView(String text) {
        mRecyclerView.setEmptyView(ListViews.emptyView(this, text));
    }

    protected void showRecyclerViewRefreshing() {
        mRecyclerView.setRefreshing(true);
    }

    protected void hideRecyclerViewRefreshing() {
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
    }

    /** Page 1 replaces the items, later pages append; a short page ends paging. */
    @SuppressWarnings("unchecked")
    protected void setAdapter(RecyclerArrayAdapter adapter, int page, List list) {
        ListViews.fill(adapter, page, list, page_size);
    }
}
