/*
 * Carries one page of a wallpaper list: the paging counters total, current and pages, and the
 * records on that page, each a RecordsBean with two ids, a type, a title and two image URLs.
 * Callers read records null-safely and fall back to an empty list, so a missing records list
 * counts as an empty page.
 */
package com.quavafen.wallpaper.bean;

import java.util.List;

/**
 * 壁纸列表分页结果
 */
public class WallPaperSourceBean {

    private int total;
    private int current;
    private int pages;
    /**
     * May be null when the response has no records; ChosenDetailViewModel and the category pages
     * both treat null as an empty list.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一张壁纸；type 1 为静态壁纸，10 为 4D 壁纸
     */
    public static class RecordsBean {

        private int id;
        private String sourceId;
        private int type;
        private String title;
        private String sourceUrl;
        /**
         * The category grid loads this URL, not sourceUrl, into each cell through Glide.
         */
        private String sourceUrlSmall;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }
    }
}
