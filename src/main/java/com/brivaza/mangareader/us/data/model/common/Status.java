/*
 * Single-field config payload carried by StatusResponse. The JSON key "enablePlayer" fills the
 * field enableReadBook, so the two names differ, and the value stays a String.
 */
package com.brivaza.mangareader.us.data.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivaza.mangareader.us.data.model.base.BaseData;

public class Status extends BaseData {
    @SerializedName("enablePlayer")
    @Expose
    private String enableReadBook;

    public String getEnableReadBook() {
        return enableReadBook;
    }
}
