/*
 * Manga extended with per-user state: a liked flag held as an int, when it was liked, the last
 * chapter number read and when the manga was last read. setLocalData copies these four values from
 * another MangaData. MangaDataResponse uses this type for category, title-search and detail
 * results.
 */
package com.brivaza.mangareader.us.data.model.local;

import com.google.gson.annotations.Expose;
import com.brivaza.mangareader.us.data.model.common.Manga;

public class MangaData extends Manga {
    @Expose
    private int isLiked;
    /**
     * Float to match Chapter.number, so a value such as 10.5 fits.
     */
    @Expose
    private float lastReadChapterNumber;

    @Expose
    private long timeLiked;

    @Expose
    private long lastReadMangaTime;

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public float getLastReadChapterNumber() {
        return lastReadChapterNumber;
    }

    public void setLastReadChapterNumber(float lastReadChapterNumber) {
        this.lastReadChapterNumber = lastReadChapterNumber;
    }

    public long getTimeLiked() {
        return timeLiked;
    }

    public void setTimeLiked(long timeLiked) {
        this.timeLiked = timeLiked;
    }

    public long getLastReadMangaTime() {
        return lastReadMangaTime;
    }

    public void setLastReadMangaTime(long lastReadMangaTime) {
        this.lastReadMangaTime = lastReadMangaTime;
    }

    /**
     * Leaves every field inherited from Manga unchanged. A null argument throws
     * NullPointerException.
     */
    public void setLocalData(MangaData data) {
        this.setIsLiked(data.getIsLiked());
        this.setLastReadChapterNumber(data.getLastReadChapterNumber());
        this.setTimeLiked(data.getTimeLiked());
        this.setLastReadMangaTime(data.getLastReadMangaTime());
    }
}
