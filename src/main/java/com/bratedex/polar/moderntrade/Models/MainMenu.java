package com.bratedex.polar.moderntrade.Models;

/**
 * One tile of the main menu grid: a title, an icon drawable and a count badge (0 hides it).
 */
public class MainMenu {

    private final int id;
    private final String title;
    private final int icon;
    private final int count;

    public MainMenu(int id, String title, int icon, int count) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
