package com.talrenia.economize.main_fragment;

import android.os.Bundle;

import cn.app.library.base.BaseListFragment;
import cn.app.library.http.HttpResultSubscriber;

import com.talrenia.economize.R;
import com.talrenia.economize.http.ApiService;
import com.talrenia.economize.http.HttpManager;
import com.talrenia.economize.main_fragment.adapter.OrderListAdapter;
import com.talrenia.economize.main_fragment.entity.FansOrderEntity;

/**
 * One tab of the order list: status 1 to 4 is 全部, 待返, 已返, 退款. Promotion orders come from
 * getTgOrderList, the user's own orders from getOrderList.
 */
public class OrderListFragment extends BaseListFragment {

    int status;
    /**
     * True for the page shown first, which loads as soon as it is built.
     */
    boolean loadNow;
    /**
     * True while a page 1 request is running, so showing the page does not ask for it twice.
     */
    boolean loading;
    boolean isTgOrder;
    OrderListAdapter mAdapter;

    public static OrderListFragment newInstance(int status, boolean loadNow, boolean isTgOrder) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putBoolean("loadNow", loadNow);
        args.putBoolean("isTgOrder", isTgOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVariable() {
        super.initVariable();
        status = getArguments().getInt("status");
        loadNow = getArguments().getBoolean("loadNow");
        isTgOrder = getArguments().getBoolean("isTgOrder");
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
        mAdapter = new OrderListAdapter(getActivity());
        mAdapter.setIsTgOrder(isTgOrder);
        setRecyclerViewAdapterAttribute(mAdapter, true, true);
        setEmptyView("暂无订单");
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
        ApiService service = HttpManager.getInstance().createService(ApiService.class);
        (isTgOrder ? service.getTgOrderList(String.valueOf(status), page, page_size) : service.getOrderList(String.valueOf(status), page, page_size))
                .compose(transformer(bindToLifecycle())).safeSubscribe(new HttpResultSubscriber<FansOrderEntity>() {
            @Override
            public void onSuccess(FansOrderEntity entity) {
                hideRecyclerViewRefreshing();
                if (entity != null) {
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
