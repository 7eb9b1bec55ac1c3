package com.brivaza.mangareader.us.data.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivaza.mangareader.us.data.model.base.BaseData;

/**
 * Category as sent by the server. name is also what a manga's categories text holds.
 */
public class Category extends BaseData {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("totalManga")
    @Expose
    private int totalManga;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalManga() {
        return totalManga;
    }

    public void setTotalManga(int totalManga) {
        this.totalManga = totalManga;
    }
}
