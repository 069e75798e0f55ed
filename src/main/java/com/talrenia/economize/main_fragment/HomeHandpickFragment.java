/*
 * Shows the hand-picked goods list, paged by BaseListFragment, which sends every page request
 * through onRefreshLoadData to getListData. A page 1 result is stored in headerEntity before
 * initViewHeader adds the header the first time, and the header's bind reads headerEntity, so it
 * is bound only after a page 1 has succeeded. Each page's goods go to setAdapter with their page
 * number. initData builds the adapter, and onVisible starts the first load while the list is
 * empty.
 */
package com.talrenia.economize.main_fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.app.library.base.BaseListFragment;
import cn.app.library.http.HttpResultSubscriber;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.talrenia.economize.R;
import com.talrenia.economize.http.ApiService;
import com.talrenia.economize.http.HttpManager;
import com.talrenia.economize.main_fragment.adapter.HomeHandpickAdapter;
import com.talrenia.economize.main_fragment.entity.BannerEntity;
import com.talrenia.economize.main_fragment.entity.HomeHandpickEntity;
import com.talrenia.economize.main_fragment.manager.BannerManager;
import com.talrenia.economize.main_fragment.manager.HomeGridMenuMnager;
import com.talrenia.economize.main_fragment.manager.HomeSpecialManager;

import java.util.List;

/**
 * First home tab: hand-picked goods under a header of the rotating banners, the four fixed
 * banners and the category grid.
 */
public class HomeHandpickFragment extends BaseListFragment {

    /**
     * Set only in initData, which is why onVisible tests it for null.
     */
    HomeHandpickAdapter mAdapter;
    /**
     * The three header parts are created in the header's onCreateView, so they stay null until the
     * header view exists; onBindView relies on them.
     */
    BannerManager bannerManager;
    HomeSpecialManager specialManager;
    HomeGridMenuMnager gridMenuMnager;
    /**
     * Header data from the last page 1. A non-null itemView means the header has been added.
     */
    HomeHandpickEntity headerEntity;
    RecyclerArrayAdapter.ItemView itemView;

    /**
     * The arguments bundle is empty, so no parameters are passed.
     */
    public static HomeHandpickFragment newInstance() {
        HomeHandpickFragment fragment = new HomeHandpickFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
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
    protected void onVisible() {
        // Loads only while the list is empty, so coming back to this tab keeps the loaded items.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            onRefresh();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // No header is added here; it waits for the first page 1 result in getListData.
        mAdapter = new HomeHandpickAdapter(getActivity());
        setRecyclerViewAdapterAttribute(mAdapter, true, true);
        setEmptyView("暂无精选商品");
    }

    /**
     * Adds the header once; each bind shows the data of the last page 1. An empty banner list
     * hides its part.
     */
    public void initViewHeader() {
        // Later page 1 results only replace headerEntity, and the existing header reads the new
        // data on its next bind.
        if (itemView == null) {
            itemView = new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    LinearLayout header = new LinearLayout(getActivity());
                    header.setOrientation(LinearLayout.VERTICAL);
                    // RecyclerView.LayoutParams with MATCH_PARENT width makes the header span the
                    // list.
                    header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    bannerManager = new BannerManager(getActivity());
                    header.addView(bannerManager.getItemView());
                    specialManager = new HomeSpecialManager(getActivity());
                    header.addView(specialManager.getItemView());
                    gridMenuMnager = new HomeGridMenuMnager(getActivity(), HomeGridMenuMnager.PAGE_HOME_JINGXUN, 5);
                    header.addView(gridMenuMnager.getItemView());
                    return header;
                }

                @Override
                public void onBindView(View headerView) {
                    // headerEntity is assigned before initViewHeader runs, so it is non-null
                    // whenever the header binds.
                    if (showPart(bannerManager.getItemView(), headerEntity.turns_banner_list)) {
                        bannerManager.setImages(headerEntity.turns_banner_list);
                    }
                    if (showPart(specialManager.getItemView(), headerEntity.fixed_banner_list)) {
                        specialManager.setViewData(headerEntity.fixed_banner_list);
                    }
                    // The category grid always gets its list, even when null or empty; only the
                    // two banner parts can be hidden.
                    gridMenuMnager.setGridMenuData(headerEntity.category_list);
                }
            };
            mAdapter.addHeader(itemView);
        }
    }

    /**
     * Shows the part only when the list has entries, and says whether it did.
     */
    static boolean showPart(View part, List<BannerEntity> list) {
        // A null or empty list gives false and GONE; a list of two banners gives true and VISIBLE.
        // HomeCommonFragment's header calls this too.
        boolean show = list != null && list.size() > 0;
        part.setVisibility(show ? View.VISIBLE : View.GONE);
        return show;
    }

    public void getListData(int page) {
        if (page == 1) {
            // Only page 1 shows the refresh spinner; later pages load without it.
            showRecyclerViewRefreshing();
        }
        HttpManager.getInstance().createService(ApiService.class).getHomeHandPickGoods(page, page_size)
                .compose(transformer(bindToLifecycle())).safeSubscribe(new HttpResultSubscriber<HomeHandpickEntity>() {
            @Override
            public void onSuccess(HomeHandpickEntity entity) {
                // The spinner is hidden in onSuccess, _onError and onFinished alike, so it goes
                // away however the request ends.
                hideRecyclerViewRefreshing();
                // A null entity leaves both the goods list and the header data as they were.
                if (entity != null) {
                    // The header data comes only from page 1.
                    if (page == 1) {
                        headerEntity = entity;
                        initViewHeader();
                    }
                    setAdapter(mAdapter, page, entity.selected_goods_list);
                }
            }

            @Override
            public void _onError(String message, int errorCode) {
                hideRecyclerViewRefreshing();
                showToast(message);
            }

            @Override
            public void onFinished() {
                hideRecyclerViewRefreshing();
            }
        });
    }

    @Override
    protected int getContainerId() {
        return R.layout.fragment_list;
    }
}
