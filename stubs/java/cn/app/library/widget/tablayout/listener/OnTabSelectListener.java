// Stand-in for the unpublished base library cn.app.library: tab layouts' selection listener.
package cn.app.library.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
