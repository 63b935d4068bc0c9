/*
 * Holds one server answer for the main page tabs: the tab list, and planBusiness kept as the raw
 * string it arrives in. The nested PlanBusinessBean is a key and value pair with plain getters and
 * setters, so a JSON mapper can fill it.
 */
package com.quavafen.template.module.main;

import com.quavafen.template.module.main.bean.MainTabBean;

import java.util.List;

/**
 * The tabs of the main page with the encoded plan that marks a default tab.
 */
public class WrapperTabBean {

    /**
     * Null when the answer had no list, so callers must check before iterating.
     */
    private List<MainTabBean> list;
    private String planBusiness;

    public List<MainTabBean> getList() {
        return list;
    }

    public void setList(List<MainTabBean> list) {
        this.list = list;
    }

    public String getPlanBusiness() {
        return planBusiness;
    }

    public void setPlanBusiness(String planBusiness) {
        this.planBusiness = planBusiness;
    }

    /**
     * Static, so it can be created without an enclosing WrapperTabBean, as JSON mappers need.
     */
    public static class PlanBusinessBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
