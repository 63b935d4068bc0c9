/*
 * Holds one 4D wallpaper's source id and the urls of its layer files, in the order given; both
 * stay null until set.
 */
package com.quavafen.wallpaper.bean;

import java.util.List;

/**
 * 4D 壁纸预览：各图层文件地址
 */
public class Preview4dData {

    private String sourceId;
    private List<String> layerUrl;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public List<String> getLayerUrl() {
        return layerUrl;
    }

    public void setLayerUrl(List<String> layerUrl) {
        this.layerUrl = layerUrl;
    }
}
