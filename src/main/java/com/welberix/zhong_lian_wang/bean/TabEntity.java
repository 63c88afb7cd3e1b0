package com.welberix.zhong_lian_wang.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A bottom tab of the main screen: its title and its icons when unselected and selected.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int unSelectedIcon;
    private int selectedIcon;

    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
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
}
