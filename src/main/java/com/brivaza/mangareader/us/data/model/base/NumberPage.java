/*
 * Paging block filled from a list response's "myPage" object: page size, page number, total
 * element count and total page count. Any key missing from the JSON leaves its int at 0.
 */
package com.brivaza.mangareader.us.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumberPage {
    @SerializedName("size")
    @Expose
    private int size;

    @SerializedName("number")
    @Expose
    private int number;

    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    public int getSize() {
        return size;
    }

    public int getNumber() {
        return number;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

}
