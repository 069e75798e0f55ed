package com.talrenia.economize.main_fragment;

import android.os.Bundle;

import cn.app.library.base.BaseListFragment;
import cn.app.library.http.HttpResultSubscriber;

import com.talrenia.economize.R;
import com.talrenia.economize.http.ApiService;
import com.talrenia.economize.http.HttpManager;
import com.talrenia.economize.main_fragment.entity.FansOrderEntity;
import com.talrenia.economize.user.account.FansOrderActivity;
import com.talrenia.economize.user.account.adapter.FansOrderListAdapter;

/**
 * One tab of the fans orders: type 1 一度粉丝, 2 二度粉丝, 0 累计奖励, sent as the level. Page 1
 * also gives the host its tab amounts.
 */
public class FansOrderListFragment extends BaseListFragment {

    int type;
    /**
     * True for the page shown first, which loads as soon as it is built.
     */
    boolean loadNow;
    /**
     * True while a page 1 request is running, so showing the page does not ask for it twice.
     */
    boolean loading;
    FansOrderListAdapter mAdapter;

    public static FansOrderListFragment newInstance(int type, boolean loadNow) {
        FansOrderListFragment fragment = new FansOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("loadNow", loadNow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVariable() {
        super.initVariable();
        type = getArguments().getInt("type");
        loadNow = getArguments().getBoolean("loadNow");
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recyclerView;
    }

    @Override
    protected void onRefreshLoadData(int page) {
        getListData(page);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new FansOrderListAdapter(getActivity());
        setRecyclerViewAdapterAttribute(mAdapter, true, true);
        setEmptyView("暂无粉丝订单");
        if (loadNow) {
            onRefresh();
        }
    }

    @Override
    protected void onVisible() {
        // Loads only while the list is empty and no page 1 request is running (the loadNow page
        // has sent one from initData), so coming back to this tab keeps the loaded items.
        if (!loading && mAdapter.getCount() == 0) {
            onRefresh();
        }
    }

    @Override
    protected int getContainerId() {
        return R.layout.fragment_list;
    }

    public void getListData(int page) {
        if (page == 1) {
            loading = true;
            showRecyclerViewRefreshing();
        }
        HttpManager.getInstance().createService(ApiService.class).getFansOrderList(String.valueOf(type), page, page_size)
                .compose(transformer(bindToLifecycle())).safeSubscribe(new HttpResultSubscriber<FansOrderEntity>() {
            @Override
            public void onSuccess(FansOrderEntity entity) {
                hideRecyclerViewRefreshing();
                if (entity != null) {
                    // The host only takes the amounts from the type 1 page.
                    if (page == 1 && getActivity() instanceof FansOrderActivity) {
                        ((FansOrderActivity) getActivity()).setTabViewCount(type, entity);
                    }
                    setAdapter(mAdapter, page, entity.order_list);
                }
            }

            @Override
            public void _onError(String message, int errorCode) {
                hideRecyclerViewRefreshing();
                showToast(message);
            }

            @Override
            public void onFinished() {
                loading = false;
                hideRecyclerViewRefreshing();
            }
        });
    }
}
