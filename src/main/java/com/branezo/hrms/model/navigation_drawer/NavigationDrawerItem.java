package com.branezo.hrms.model.navigation_drawer;

/**
 * One entry of the navigation drawer: its title and icon.
 */
public class NavigationDrawerItem {

    private String title;

    private int iconImg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 0 until setIconImg is called, and title stays null until set.
     */
    public int getIconImg() {
        return iconImg;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }
}
