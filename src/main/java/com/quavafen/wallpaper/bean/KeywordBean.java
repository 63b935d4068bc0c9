/*
 * Carries a list of search keyword strings; the list stays null until set, e.g. when the field is
 * absent.
 */
package com.quavafen.wallpaper.bean;

import java.util.List;

/**
 * 搜索关键词
 */
public class KeywordBean {

    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
