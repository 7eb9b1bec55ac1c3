package com.brivaza.mangareader.us.data.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivaza.mangareader.us.data.model.base.BaseData;

/**
 * One page of a chapter as sent by the server. url is the image key that
 * ApiEndPoint.getEndPointImage turns into a full URL; number is the page index.
 */
public class Image extends BaseData {
    @SerializedName("chapterId")
    @Expose
    private String chapterId;

    @SerializedName("number")
    @Expose
    private int number;

    @SerializedName("url")
    @Expose
    private String url;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
