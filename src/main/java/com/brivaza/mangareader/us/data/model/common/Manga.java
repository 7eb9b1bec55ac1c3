package com.brivaza.mangareader.us.data.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivaza.mangareader.us.data.model.base.BaseData;
import com.brivaza.mangareader.us.data.model.local.MangaData;

/**
 * Manga as sent by the server. The list tables (popular, new, on-going, complete) store these
 * fields only; MangaData adds the local like and reading state.
 */
public class Manga extends BaseData {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("artist")
    @Expose
    private String artist;

    @SerializedName("author")
    @Expose
    private String author;

    /**
     * Comma-separated category names, for example "Action, Comedy".
     */
    @SerializedName("categories")
    @Expose
    private String categories;

    @SerializedName("chapterLength")
    @Expose
    private int chapterLength;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Image key that ApiEndPoint.getEndPointImage turns into a full URL.
     */
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Unix time in seconds, like lastChapterUpdated.
     */
    @SerializedName("created")
    @Expose
    private long created;

    /**
     * 1 on-going, 2 completed.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("lastChapterUpdated")
    @Expose
    private long lastChapterUpdated;

    @SerializedName("hits")
    @Expose
    private long hits;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public int getChapterLength() {
        return chapterLength;
    }

    public void setChapterLength(int chapterLength) {
        this.chapterLength = chapterLength;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastChapterUpdated() {
        return lastChapterUpdated;
    }

    public void setLastChapterUpdated(long lastChapterUpdated) {
        this.lastChapterUpdated = lastChapterUpdated;
    }

    public long getHits() {
        return hits;
    }

    public void setHits(long hits) {
        this.hits = hits;
    }

    /**
     * Copies the id and the server fields into a new MangaData. Its local fields keep their
     * defaults, so the caller restores them from a stored row when there is one.
     */
    public MangaData toMangaData() {
        MangaData mangaData = new MangaData();
        mangaData.setId(getId());
        mangaData.setTitle(title);
        mangaData.setArtist(artist);
        mangaData.setAuthor(author);
        mangaData.setCategories(categories);
        mangaData.setChapterLength(chapterLength);
        mangaData.setDescription(description);
        mangaData.setImage(image);
        mangaData.setCreated(created);
        mangaData.setStatus(status);
        mangaData.setLastChapterUpdated(lastChapterUpdated);
        mangaData.setHits(hits);
        return mangaData;
    }
}
