// Stand-in for the unpublished base library cn.app.library: the fragment twin of BaseListActivity (EasyRecyclerView,
// pull-to-refresh loads page 1, load-more the next page), with a default vertical linearLayoutManager.
package cn.app.library.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public abstract class BaseListFragment extends BaseAppFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected EasyRecyclerView mRecyclerView;
    protected LinearLayoutManager linearLayoutManager;
    protected int page_size = 10;
    private int page = 1;

    protected abstract int getRecyclerViewId();

    protected abstract void onRefreshLoadData(int page);

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView = (EasyRecyclerView) getView().findViewById(getRecyclerViewId());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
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
            adapter.setMore(ListViews.moreView(getActivity()), new ListViews.More() {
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
        mRecyclerView.setEmptyView(ListViews.emptyView(getActivity(), text));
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
    protected void setAdapter(RecyclerArrayAdapter adapter, int page, List list) {
        ListViews.fill(adapter, page, list, page_size);
    }
}
