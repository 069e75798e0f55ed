// Stand-in for the unpublished base library cn.app.library: one tab of a tab layout (title, icons, count).
package cn.app.library.widget.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    /** The value shown above the title in the two-line mode (setTabData(list, true)); null shows none. */
    String getTabCount();
}
