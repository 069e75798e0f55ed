// Stand-in for the unpublished base library cn.app.library: a list screen with a CustomTitlebar.
package cn.app.library.base;

import cn.app.library.widget.CustomTitlebar;

public abstract class BaseTitleListActivity extends BaseListActivity {

    protected CustomTitlebar mTitleBar;

    protected abstract int getTitleBarViewId();

    @Override
    protected void initView() {
        super.initView();
        mTitleBar = (CustomTitlebar) findViewById(getTitleBarViewId());
    }
}
