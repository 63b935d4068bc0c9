/*
 * Plain holder of one name string, with a getter and a setter.
 */
package com.tools.base.bean;

/**
 * 名称列表里的一项（HomeConfigLoader.loadNameList 从服务端取回并以 JSON 缓存）。
 */
public class NameBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
