/*
 * Chapter extended with state kept on the device: download status and time, the last page read,
 * the page count, and the total and last reading times. setLocalData copies these six values from
 * another ChapterData onto this one. ChapterResponse uses the same type for its items, so server
 * chapters parse directly into it.
 */
package com.brivaza.mangareader.us.data.model.local;

import com.google.gson.annotations.Expose;
import com.brivaza.mangareader.us.data.model.common.Chapter;

public class ChapterData extends Chapter {
    @Expose
    private int downloadStatus;
    @Expose
    private int lastPageRead;
    @Expose
    private int numberPage;
    @Expose
    private long totalTimeRead;
    @Expose
    private long lastTimeRead;
    @Expose
    private long downloadTime;

    public long getLastTimeRead() {
        return lastTimeRead;
    }

    public void setLastTimeRead(long lastTimeRead) {
        this.lastTimeRead = lastTimeRead;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getLastPageRead() {
        return lastPageRead;
    }

    public void setLastPageRead(int lastPageRead) {
        this.lastPageRead = lastPageRead;
    }

    public long getTotalTimeRead() {
        return totalTimeRead;
    }

    public void setTotalTimeRead(long totalTimeRead) {
        this.totalTimeRead = totalTimeRead;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getNumberPage() {
        return numberPage;
    }

    public void setNumberPage(int numberPage) {
        this.numberPage = numberPage;
    }

    /**
     * Copies only the six fields declared here. number, mangaId and the other Chapter fields keep
     * this object's values. A null argument throws NullPointerException at the first getter.
     */
    public void setLocalData(ChapterData data) {
        this.setDownloadStatus(data.getDownloadStatus());
        this.setLastPageRead(data.getLastPageRead());
        this.setLastTimeRead(data.getLastTimeRead());
        this.setTotalTimeRead(data.getTotalTimeRead());
        this.setDownloadTime(data.getDownloadTime());
        this.setNumberPage(data.getNumberPage());
    }
}
