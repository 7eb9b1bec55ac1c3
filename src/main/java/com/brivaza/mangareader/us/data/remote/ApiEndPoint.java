/*
 * Builds every request URL the app sends, and the full URLs of images, by plain string
 * concatenation. Fixed pieces (the search segment, filter prefixes, sort suffixes and status
 * codes) are joined with the paging part from getPageIndexSize on top of BuildConfig.BASE_URL.
 * Chapter URLs reuse the manga list URL with its keyword swapped. Images use
 * BuildConfig.DIRECT_IMAGE_LINK. Nothing is encoded or checked, so each argument reaches the URL
 * exactly as passed.
 */
package com.brivaza.mangareader.us.data.remote;

import com.brivaza.mangareader.us.BuildConfig;
import com.brivaza.mangareader.us.data.model.common.Chapter;
import com.brivaza.mangareader.us.data.model.common.Image;
import com.brivaza.mangareader.us.data.model.common.Manga;

public final class ApiEndPoint {
    //common
    public static final String SEARCH_KEYWORD = "search?";
    /**
     * Filters carry no leading '&' because SEARCH_KEYWORD already ends in '?'. The paging and sort
     * parts bring their own '&'.
     */
    public static final String FILTER_STATUS = "filter=status==";
    public static final String FILTER_ID = "filter=id==";
    public static final String FILTER_NO_TITLE = "filter=title==\"**\"";
    public static final String FILTER_TITLE = "filter=title==";
    /**
     * Begins with '?' because it follows the category path directly, with no SEARCH_KEYWORD before
     * it.
     */
    public static final String FILTER_CATEGORY = "?categoryId=";
    public static final String SORT_HITS = "&sort=-hits";
    public static final String SORT_CREATED = "&sort=-created";

    public static final String MANGA_KEYWORD = "manga";
    /**
     * Sent quoted through FILTER_STATUS, so STATUS_ON_GOING becomes status=="1".
     */
    public static final int STATUS_ON_GOING = 1;
    public static final int STATUS_COMPLETED = 2;

    public static final String GET_MANGA_LIST = BuildConfig.BASE_URL + "/" + MANGA_KEYWORD;

    public static final String CHAPTER_KEYWORD = "chapter";
    public static final String IMAGES_OF_CHAPTER_KEYWORD = "imagesOfChapter";

    public static final String CATEGORY_KEYWORD = "category";
    public static final String GET_CATEGORY_LIST = BuildConfig.BASE_URL + "/" + CATEGORY_KEYWORD;

    /**
     * Appends both numbers as given, with no range check: pageIndex 2 and pageSize 20 give
     * "&pageIndex=2&pageSize=20".
     */
    private static String getPageIndexSize(int pageIndex, int pageSize) {
        return "&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
    }

    /**
     * Writing BASE_URL as B, pageIndex 0 and pageSize 20 give
     * B/manga/search?filter=title=="**"&pageIndex=0&pageSize=20&sort=-hits.
     */
    public static String getEndPointListManga(int pageIndex, int pageSize) {
        return GET_MANGA_LIST + '/' + SEARCH_KEYWORD + FILTER_NO_TITLE + getPageIndexSize(pageIndex, pageSize) + SORT_HITS;
    }

    /**
     * The keyword goes in verbatim between "* and *", so "one" yields filter=title=="*one*".
     */
    public static String getEndPointSearchManga(String keyword, int pageIndex, int pageSize) {
        return GET_MANGA_LIST + '/' + SEARCH_KEYWORD + FILTER_TITLE + "\"*" + keyword + "*\"" + getPageIndexSize(pageIndex, pageSize) + SORT_HITS;
    }

    /**
     * Wraps the id in the same "*...*" pattern and fixes pageIndex 0 with pageSize 1, so at most
     * one manga comes back in the data list.
     */
    public static String getEndPointMangaDetail(String mangaId) {
        return GET_MANGA_LIST + '/' + SEARCH_KEYWORD + FILTER_ID + "\"*" + mangaId + "*\"" + getPageIndexSize(0, 1);
    }

    public static String getEndPointNewManga(int pageIndex, int pageSize) {
        return GET_MANGA_LIST + '/' + SEARCH_KEYWORD + FILTER_NO_TITLE + getPageIndexSize(pageIndex, pageSize) + SORT_CREATED;
    }

    public static String getEndPointStatusManga(int status, int pageIndex, int pageSize) {
        return GET_MANGA_LIST + '/' + SEARCH_KEYWORD + FILTER_STATUS + "\"" + status + "\"" + getPageIndexSize(pageIndex, pageSize) + SORT_HITS;
    }

    public static String getEndPointListCategorySort(int pageIndex, int pageSize) {
        return GET_CATEGORY_LIST + '/' + SEARCH_KEYWORD + FILTER_NO_TITLE + getPageIndexSize(pageIndex, pageSize) + "&sort=-totalManga";
    }

    /**
     * Uses the category path instead of search: id "7", page 0 and size 20 give
     * B/manga/category?categoryId=7&pageIndex=0&pageSize=20&sort=-hits.
     */
    public static String getEndPointListMangaCategory(String categoryId, int pageIndex, int pageSize) {
        return GET_MANGA_LIST + '/' + CATEGORY_KEYWORD + FILTER_CATEGORY + categoryId + getPageIndexSize(pageIndex, pageSize) + SORT_HITS;
    }

    /**
     * String.replace swaps every "manga" in the full URL, so the result is
     * B/chapter/manga/{mangaId} only while B itself holds no "manga". getEndPointChapterDetail
     * relies on the same swap.
     */
    public static String getEndPointListChapterDetail(String mangaId) {
        return GET_MANGA_LIST.replace(MANGA_KEYWORD, CHAPTER_KEYWORD) + '/' + MANGA_KEYWORD + '/' + mangaId;
    }

    public static String getEndPointChapterDetail(String chapterId) {
        return GET_MANGA_LIST.replace(MANGA_KEYWORD, CHAPTER_KEYWORD) + '/' + IMAGES_OF_CHAPTER_KEYWORD + '/' + chapterId;
    }

    /**
     * Checks Manga, then Image, then Chapter. For the first matching type, its image path has
     * every '-' turned into '/' and is appended to DIRECT_IMAGE_LINK, so "ab-cd-1.jpg" becomes
     * "ab/cd/1.jpg". A null path, a null item or any other type returns "".
     */
    public static String getEndPointImage(Object item) {
        if (item instanceof Manga) {
            Manga manga = (Manga) item;
            if (manga.getImage() == null)
                return "";
            return BuildConfig.DIRECT_IMAGE_LINK + manga.getImage().replace("-", "/");
        } else {
            if (item instanceof Image) {
                Image image = (Image) item;
                if (image.getUrl() == null)
                    return "";
                return BuildConfig.DIRECT_IMAGE_LINK + image.getUrl().replace("-", "/");
            } else {
                if (item instanceof Chapter) {
                    Chapter chapter = (Chapter) item;

                    if (chapter.getMangaImage() == null)
                        return "";
                    return BuildConfig.DIRECT_IMAGE_LINK + chapter.getMangaImage().replace("-", "/");
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * Bare category URL with no search, filter, paging or sort, unlike
     * getEndPointListCategorySort.
     */
    public static String getEndPointListCategory() {
        return GET_CATEGORY_LIST;
    }

    public static String getEndPointStatus(String key) {
        // Config has its own base, CONFIG_URL, apart from the manga API's. The key is appended as
        // the last path segment.
        return BuildConfig.CONFIG_URL + key;
    }
}
