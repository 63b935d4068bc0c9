package com.quavafen.template.module.main.bean;

/**
 * One tab of the main page, as the server sends it.
 */
public class MainTabBean {

    private int id;
    private String title;
    /**
     * The route of the tab's page; a tab without one shows the wallpaper home pages.
     */
    private String path;
    /**
     * Marks the tab selected first. If several tabs have it, the last one in the list wins.
     */
    private boolean showDefault;
    /**
     * Picks the wallpaper home page when path is empty.
     */
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isShowDefault() {
        return showDefault;
    }

    public void setShowDefault(boolean showDefault) {
        this.showDefault = showDefault;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
