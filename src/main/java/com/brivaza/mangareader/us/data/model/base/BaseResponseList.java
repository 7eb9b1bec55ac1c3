/*
 * Gson-mapped envelope shared by every list response: a status string, the items as a List of T,
 * and paging details read from the JSON key "myPage" into a NumberPage.
 */
package com.brivaza.mangareader.us.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponseList<T extends BaseData> {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<T> data ;

    @SerializedName("myPage")
    @Expose
    private NumberPage numberPage;

    public String getStatus() {
        return status;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public NumberPage getNumberPage() {
        return numberPage;
    }
}
