// Stand-in for the unpublished base library cn.app.library: the main screen with bottom tabs. Tab i shows fragment i of
// initFragments() with title i and icons i; switching hides the current fragment and shows (or first adds) the other.
package cn.app.library.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

import cn.app.library.R;
import cn.app.library.base.BaseAppCompatActivity;
import cn.app.library.ui.entity.TabEntity;
import cn.app.library.widget.tablayout.CommonTabLayout;
import cn.app.library.widget.tablayout.listener.CustomTabEntity;
import cn.app.library.widget.tablayout.listener.OnTabSelectListener;

public abstract class MainTabActitvity extends BaseAppCompatActivity {

    protected CommonTabLayout mainTabLayout;
    private ArrayList<Fragment> fragments;
    private int current = -1;

    public abstract ArrayList<Fragment> initFragments();

    public abstract String[] initTitles();

    public abstract int[] iconUnselectIds();

    public abstract int[] iconSelectIds();

    @Override
    protected int getContentView() {
        return R.layout.lib_main_tab;
    }

    @Override
    protected void initView() {
        super.initView();
        mainTabLayout = (CommonTabLayout) findViewById(R.id.lib_main_tab);
        fragments = initFragments();
        String[] titles = initTitles();
        int[] selected = iconSelectIds();
        int[] unselected = iconUnselectIds();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            tabs.add(new TabEntity(titles[i], selected[i], unselected[i]));
        }
        mainTabLayout.setTabData(tabs);
        mainTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        showFragment(0);
    }

    /** Selects the tab at pos and shows its fragment. */
    public void setSelectPage(int pos) {
        mainTabLayout.setCurrentTab(pos);
        showFragment(pos);
    }

    private void showFragment(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments.get(current));
        }
        Fragment f = fragments.get(position);
        if (f.isAdded()) {
            ft.show(f);
        } else {
            ft.add(R.id.lib_main_container, f);
        }
        ft.commitNow();
        current = position;
    }
}
