package com.brivaza.mangareader.us.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic single-object envelope read by Gson. Each response subclass fixes T to a concrete type
 * so Gson can resolve the type of data.
 */
public class BaseResponse<T extends BaseData> {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private T data;

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
