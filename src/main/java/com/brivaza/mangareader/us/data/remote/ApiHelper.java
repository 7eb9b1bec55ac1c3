/*
 * Runs each server request the app makes and hands the parsed result back as an RxJava Single.
 * Every method takes its URL from ApiEndPoint. It then builds a GET through Rx2AndroidNetworking
 * with a string tag and a freshly built OkHttpClient. The response body is parsed into the
 * matching response class from the model package. Methods share no per-request state, so each call
 * stands alone.
 */
package com.brivaza.mangareader.us.data.remote;

import com.brivaza.mangareader.us.constants.ServerConstants;
import com.brivaza.mangareader.us.data.model.remote.CategoryResponse;
import com.brivaza.mangareader.us.data.model.remote.ChapterResponse;
import com.brivaza.mangareader.us.data.model.remote.ImageResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaCompleteResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaDataResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaNewResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaOnGoingResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaPopularResponse;
import com.brivaza.mangareader.us.data.model.remote.StatusResponse;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiHelper implements ApiHelperInterface {
    private static ApiHelper mInstance;

    private ApiHelper() {
    }

    /**
     * Returns mInstance when it is set; otherwise returns a new ApiHelper from the private
     * constructor.
     */
    public static ApiHelper getInstance() {
        if (mInstance == null) {
            return new ApiHelper();
        }
        return mInstance;
    }

    /**
     * Built anew on each call, so each request gets its own client. The connect timeout is
     * ServerConstants.CONNECT_TIMEOUT_NETWORK seconds, and the read and write timeouts are 10
     * seconds.
     */
    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient().newBuilder()
                .connectTimeout(ServerConstants.CONNECT_TIMEOUT_NETWORK, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * New titles: the unfiltered listing sorted by -created, one page of pageSize items.
     */
    @Override
    public Single<MangaNewResponse> downloadNewMangaFromServer(int pageIndex, int pageSize) {
        // get takes the URL, setTag labels the request, setOkHttpClient applies the timeouts, and
        // getObjectSingle parses the body into the given class. Every method below repeats this
        // chain with its own URL, tag and class.
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointNewManga(pageIndex, pageSize))
                .setTag("downloadNewMangaFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(MangaNewResponse.class);
    }

    /**
     * Popular titles: the same unfiltered listing, sorted by -hits.
     */
    @Override
    public Single<MangaPopularResponse> downloadPopularMangaFromServer(int pageIndex, int pageSize) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointListManga(pageIndex, pageSize))
                .setTag("downloadPopularMangaFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(MangaPopularResponse.class);
    }

    /**
     * Status filter with STATUS_ON_GOING (1), sorted by hits.
     */
    @Override
    public Single<MangaOnGoingResponse> downloadOnGoingMangaFromServer(int pageIndex, int pageSize) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointStatusManga(ApiEndPoint.STATUS_ON_GOING, pageIndex, pageSize))
                .setTag("downloadOnGoingMangaFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(MangaOnGoingResponse.class);
    }

    /**
     * Status filter with STATUS_COMPLETED (2), sorted by hits.
     */
    @Override
    public Single<MangaCompleteResponse> downloadCompleteMangaFromServer(int pageIndex, int pageSize) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointStatusManga(ApiEndPoint.STATUS_COMPLETED, pageIndex, pageSize))
                .setTag("downloadCompleteMangaFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(MangaCompleteResponse.class);
    }

    /**
     * Uses the bare category URL, so no paging or sort is sent.
     */
    @Override
    public Single<CategoryResponse> downloadCategoryFromServer() {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointListCategory())
                .setTag("downloadCategoryFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(CategoryResponse.class);
    }

    /**
     * Category path with categoryId as a query value, paged and sorted by hits.
     */
    @Override
    public Single<MangaDataResponse> downloadMangaByCategoryFromServer(String categoryId, int pageIndex, int pageSize) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointListMangaCategory(categoryId, pageIndex, pageSize))
                .setTag("downloadMangaByCategoryFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(MangaDataResponse.class);
    }

    /**
     * Title search: the title goes verbatim into the "*...*" pattern of getEndPointSearchManga,
     * sorted by hits.
     */
    @Override
    public Single<MangaDataResponse> searchMangaByNameFromServer(String title, int pageIndex, int pageSize) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointSearchManga(title, pageIndex, pageSize))
                .setTag("searchMangaByNameFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(MangaDataResponse.class);
    }

    /**
     * Tagged "getMangaDetailFromServer" rather than the method name, so anything matching on the
     * tag must use that string. pageSize is fixed at 1, so the list holds at most one manga.
     */
    @Override
    public Single<MangaDataResponse> downloadMangaDetailFromServer(String mangaId) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointMangaDetail(mangaId))
                .setTag("getMangaDetailFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(MangaDataResponse.class);
    }

    /**
     * All chapters of one manga in a single request, with no paging parameters.
     */
    @Override
    public Single<ChapterResponse> downloadChapterFromServer(String mangaId) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointListChapterDetail(mangaId))
                .setTag("downloadChapterFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(ChapterResponse.class);
    }

    /**
     * Page images of one chapter, requested from the imagesOfChapter path without paging.
     */
    @Override
    public Single<ImageResponse> downloadImagesOfChapterFromServer(String chapterId) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointChapterDetail(chapterId))
                .setTag("downloadImagesOfChapterFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(ImageResponse.class);
    }

    /**
     * Goes to CONFIG_URL rather than BASE_URL, and the body parses into StatusResponse.
     */
    @Override
    public Single<StatusResponse> downloadStatusFromServer(String key) {
        return Rx2AndroidNetworking.get(ApiEndPoint.getEndPointStatus(key))
                .setTag("downloadStatusFromServer")
                .setOkHttpClient(getOkHttpClient())
                .build()
                .getObjectSingle(StatusResponse.class);
    }
}
