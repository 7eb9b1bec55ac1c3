/*
 * Contract for the server calls, with one method per request, each returning an RxJava Single of a
 * typed response; ApiHelper implements it. Paged methods take pageIndex and pageSize and pass them
 * into the URL unchanged. The category list, detail, chapter, image and status calls carry no
 * paging arguments.
 */
package com.brivaza.mangareader.us.data.remote;

import com.brivaza.mangareader.us.data.model.remote.CategoryResponse;
import com.brivaza.mangareader.us.data.model.remote.ChapterResponse;
import com.brivaza.mangareader.us.data.model.remote.ImageResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaCompleteResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaDataResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaNewResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaOnGoingResponse;
import com.brivaza.mangareader.us.data.model.remote.MangaPopularResponse;
import com.brivaza.mangareader.us.data.model.remote.StatusResponse;

import io.reactivex.Single;

public interface ApiHelperInterface {

    /**
     * New, popular, ongoing and completed lists each have their own response type, even though all
     * their item types extend Manga.
     */
    Single<MangaNewResponse> downloadNewMangaFromServer(int pageIndex, int pageSize);

    Single<MangaPopularResponse> downloadPopularMangaFromServer(int pageIndex, int pageSize);

    Single<MangaOnGoingResponse> downloadOnGoingMangaFromServer(int pageIndex, int pageSize);

    Single<MangaCompleteResponse> downloadCompleteMangaFromServer(int pageIndex, int pageSize);

    Single<CategoryResponse> downloadCategoryFromServer();

    /**
     * Category, title search and detail results all share MangaDataResponse.
     */
    Single<MangaDataResponse> downloadMangaByCategoryFromServer(String categoryId, int pageIndex, int pageSize);

    Single<MangaDataResponse> searchMangaByNameFromServer(String title, int pageIndex, int pageSize);

    Single<MangaDataResponse> downloadMangaDetailFromServer(String mangaId);

    Single<ChapterResponse> downloadChapterFromServer(String mangaId);

    Single<ImageResponse> downloadImagesOfChapterFromServer(String chapterId);

    Single<StatusResponse> downloadStatusFromServer(String key);

}
