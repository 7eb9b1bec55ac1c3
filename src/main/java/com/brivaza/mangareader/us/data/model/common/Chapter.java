/*
 * Gson model of one chapter as the server sends it, extending BaseData with its number and
 * creation time and with the id, image and title of the manga it belongs to. ChapterData adds
 * device-side state on top, and ApiEndPoint.getEndPointImage reads mangaImage when it is handed a
 * Chapter.
 */
package com.brivaza.mangareader.us.data.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivaza.mangareader.us.data.model.base.BaseData;

public class Chapter extends BaseData {
    /**
     * Declared as float so a chapter number such as 10.5 parses without loss.
     */
    @SerializedName("number")
    @Expose
    private float number;

    @SerializedName("chapterCreatedAt")
    @Expose
    private long chapterCreatedAt;

    @SerializedName("mangaId")
    @Expose
    private String mangaId;

    /**
     * ApiEndPoint.getEndPointImage turns this value into an image URL by swapping each '-' for
     * '/'. A null value there gives an empty string.
     */
    @SerializedName("mangaImage")
    @Expose
    private String mangaImage;

    @SerializedName("mangaTitle")
    @Expose
    private String mangaTitle;

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public long getChapterCreatedAt() {
        return chapterCreatedAt;
    }

    public void setChapterCreatedAt(long chapterCreatedAt) {
        this.chapterCreatedAt = chapterCreatedAt;
    }

    public String getMangaId() {
        return mangaId;
    }

    public void setMangaId(String mangaId) {
        this.mangaId = mangaId;
    }

    public String getMangaImage() {
        return mangaImage;
    }

    public void setMangaImage(String mangaImage) {
        this.mangaImage = mangaImage;
    }

    public String getMangaTitle() {
        return mangaTitle;
    }

    public void setMangaTitle(String mangaTitle) {
        this.mangaTitle = mangaTitle;
    }
}
