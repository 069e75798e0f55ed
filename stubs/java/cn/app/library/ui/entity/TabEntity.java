// Stand-in for the unpublished base library cn.app.library: one tab's title, icons and (two-line mode) count.
package cn.app.library.ui.entity;

import cn.app.library.widget.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public String count;
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this(null, title, selectedIcon, unSelectedIcon);
    }

    public TabEntity(String count, String title, int selectedIcon, int unSelectedIcon) {
        this.count = count;
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    @Override
    public String getTabCount() {
        return count;
    }
}
