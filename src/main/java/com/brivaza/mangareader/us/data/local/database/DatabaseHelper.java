/*
 * Wraps the Room database in RxJava Observables so callers read and write manga, chapter, image
 * and category data through one process-wide object. Write methods defer their DAO calls in
 * Observable.fromCallable, so nothing touches the database until something subscribes; they then
 * emit true once or an error, while read methods adapt the DAO's own reactive results. The four
 * list-saving methods replace a list table wholesale but merge into the shared manga table through
 * saveMangaDataFromOther, which keeps locally stored fields of rows already present, and
 * saveListChapter does the same merge for chapters. The reading-progress getters and setters then
 * work on those merged rows.
 */
package com.brivaza.mangareader.us.data.local.database;

import android.content.Context;

import androidx.room.Room;

import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.data.model.local.CategoryData;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.model.local.MangaComplete;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.local.MangaNew;
import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper implements DatabaseHelperInterface {
    private static DatabaseHelper mInstance = null;
    /**
     * Built once in the constructor; every table access goes through it.
     */
    private final ApplicationDatabase mApplicationDatabase;

    private DatabaseHelper(Context context) {
        // Keep the DataConstants.DATABASE_NAME file name: a new name makes existing installs open
        // an empty database. Destructive fallback wipes all tables whenever the version rises with
        // no migration.
        mApplicationDatabase = Room.databaseBuilder(context, ApplicationDatabase.class, DataConstants.DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Created by the first call; later calls return the same object and ignore their Context
     * argument.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (mInstance == null) mInstance = new DatabaseHelper(context);
        return mInstance;
    }

    /**
     * Merges incoming manga into the MangaData table, running one lookup query per item. Each item
     * is converted with toMangaData. A stored row with the same id is handed to setLocalData so
     * its local fields carry over, while an unseen id gets last-read chapter number -999, which
     * getLatestChapterReading later reports. All rows go out in one upsertAll. Example: ids a, b,
     * c with only b stored gives three lookups, b keeps its local data, a and c get -999, and one
     * upsertAll of three rows follows. It runs synchronously and is called only inside
     * fromCallable bodies.
     */
    private void saveMangaDataFromOther(List<? extends Manga> listManga) {
        List<MangaData> list = new ArrayList<>();
        for (Manga i : listManga) {
            MangaData mangaData = mApplicationDatabase.mangaDataDao().getById(i.getId());
            MangaData upsertMangaData = i.toMangaData();
            if (mangaData != null) upsertMangaData.setLocalData(mangaData);
            else upsertMangaData.setLastReadChapterNumber(-999);
            list.add(upsertMangaData);
        }
        mApplicationDatabase.mangaDataDao().upsertAll(list);
    }

    @Override
    public Observable<Boolean> saveCategory(CategoryData categoryData) {
        // fromCallable defers the insert until subscription and emits true once; an exception from
        // the DAO reaches the subscriber as onError instead of true.
        return Observable.fromCallable(() -> {
            mApplicationDatabase.categoryDataDao().insert(categoryData);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveMangaDataFromLocal(MangaData mangaData) {
        return Observable.fromCallable(() -> {
            // Passes the object straight to insertFromLocal, without the lookup of an existing row
            // that saveListMangaData does.
            mApplicationDatabase.mangaDataDao().insertFromLocal(mangaData);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveChapterFromLocal(ChapterData chapterData) {
        return Observable.fromCallable(() -> {
            mApplicationDatabase.chapterDataDao().insertFromLocal(chapterData);
            return true;
        });
    }

    @Override
    public Observable<Boolean> savePopularManga(MangaPopular mangaPopular) {
        return Observable.fromCallable(() -> {
            mApplicationDatabase.mangaPopularDao().insert(mangaPopular);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveNewManga(MangaNew mangaNew) {
        return Observable.fromCallable(() -> {
            mApplicationDatabase.mangaNewDao().insert(mangaNew);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveOnGoingManga(MangaOnGoing mangaOnGoing) {
        return Observable.fromCallable(() -> {
            mApplicationDatabase.mangaOnGoingDao().insert(mangaOnGoing);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveCompleteManga(MangaComplete mangaComplete) {
        return Observable.fromCallable(() -> {
            mApplicationDatabase.mangaCompleteDao().insert(mangaComplete);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListCategory(List<CategoryData> categoryDataList) {
        return Observable.fromCallable(() -> {
            // Deleting first makes the table hold the new list instead of a union with old
            // entries; an empty argument therefore leaves no categories.
            mApplicationDatabase.categoryDataDao().deleteAll();
            mApplicationDatabase.categoryDataDao().insertAll(categoryDataList);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListPopularManga(List<MangaPopular> listManga) {
        return Observable.fromCallable(() -> {
            // Same replace pattern as categories, with the MangaData merge before the list rows
            // are inserted. The list table loses its old rows, but MangaData rows for manga that
            // drop out of the list stay, since the merge never deletes.
            mApplicationDatabase.mangaPopularDao().deleteAll();
            saveMangaDataFromOther(listManga);
            mApplicationDatabase.mangaPopularDao().insertAll(listManga);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListNewManga(List<MangaNew> listManga) {
        return Observable.fromCallable(() -> {
            // Same order as saveListPopularManga: clear, merge into MangaData, then insert.
            mApplicationDatabase.mangaNewDao().deleteAll();
            saveMangaDataFromOther(listManga);
            mApplicationDatabase.mangaNewDao().insertAll(listManga);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListOnGoingManga(List<MangaOnGoing> listManga) {
        return Observable.fromCallable(() -> {
            mApplicationDatabase.mangaOnGoingDao().deleteAll();
            saveMangaDataFromOther(listManga);
            mApplicationDatabase.mangaOnGoingDao().insertAll(listManga);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListCompleteManga(List<MangaComplete> listManga) {
        return Observable.fromCallable(() -> {
            // Same clear, merge, insert order as the other three list savers.
            mApplicationDatabase.mangaCompleteDao().deleteAll();
            saveMangaDataFromOther(listManga);
            mApplicationDatabase.mangaCompleteDao().insertAll(listManga);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListMangaData(List<MangaData> listManga) {
        return Observable.fromCallable(() -> {
            // Only the merge step runs and no list table is touched; the given MangaData objects
            // are converted again with toMangaData before the upsert.
            saveMangaDataFromOther(listManga);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListChapter(List<ChapterData> listChapter) {
        return Observable.fromCallable(() -> {
            // Mutates the caller's objects in place. A stored chapter passes its row to
            // setLocalData, while an unseen one gets last page -1, the value getLatestPageReading
            // then reports for it. One lookup per chapter precedes the single upsertAll.
            for (ChapterData i : listChapter) {
                ChapterData chapterData = mApplicationDatabase.chapterDataDao().getById(i.getId());
                if (chapterData != null) i.setLocalData(chapterData);
                else i.setLastPageRead(-1);
            }
            mApplicationDatabase.chapterDataDao().upsertAll(listChapter);
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListImageChapter(List<ImageData> listImage) {
        return Observable.fromCallable(() -> {
            // An empty list writes nothing yet still emits true. Otherwise the first image's
            // chapter gets the list size as its page count, so callers pass the images of one
            // chapter: 24 images of chapter c7 give setNumberPage(c7, 24).
            if (listImage.size() > 0) {
                mApplicationDatabase.imageDataDao().insertAll(listImage);
                mApplicationDatabase.chapterDataDao().setNumberPage(listImage.get(0).getChapterId(), listImage.size());
            }
            return true;
        });
    }

    @Override
    public Observable<Boolean> saveListChapterFromLocal(List<ChapterData> listChapter) {
        return Observable.fromCallable(() -> {
            // Writes through insertAllFromLocal without the per-chapter lookup that
            // saveListChapter does.
            mApplicationDatabase.chapterDataDao().insertAllFromLocal(listChapter);
            return true;
        });
    }

    @Override
    public Observable<List<CategoryData>> getListCategory() {
        // Reads use no fromCallable: the DAO method already returns a reactive type, and
        // toObservable only adapts it.
        return mApplicationDatabase.categoryDataDao().loadAll().toObservable();
    }

    @Override
    public Observable<List<MangaPopular>> getListMangaPopular() {
        return mApplicationDatabase.mangaPopularDao().loadAll().toObservable();
    }

    @Override
    public Observable<List<MangaNew>> getListMangaNew() {
        return mApplicationDatabase.mangaNewDao().loadAll().toObservable();
    }

    @Override
    public Observable<List<MangaOnGoing>> getListMangaOnGoing() {
        return mApplicationDatabase.mangaOnGoingDao().loadAll().toObservable();
    }

    @Override
    public Observable<List<MangaComplete>> getListMangaComplete() {
        return mApplicationDatabase.mangaCompleteDao().loadAll().toObservable();
    }

    @Override
    public Observable<List<MangaData>> getListMangaData() {
        return mApplicationDatabase.mangaDataDao().loadAll().toObservable();
    }

    @Override
    public Observable<List<MangaData>> getListMangaDataByCategory(String category) {
        return mApplicationDatabase.mangaDataDao().getByCategory(category).toObservable();
    }

    @Override
    public Observable<List<ChapterData>> getListChapter(String mangaId) {
        return mApplicationDatabase.chapterDataDao().loadAllByManga(mangaId).toObservable();
    }

    @Override
    public Observable<MangaData> getMangaData(String mangaId) {
        return mApplicationDatabase.mangaDataDao().findById(mangaId).toObservable();
    }

    @Override
    public Observable<ChapterData> getChapterData(String chapterId) {
        return mApplicationDatabase.chapterDataDao().findById(chapterId).toObservable();
    }

    @Override
    public Observable<List<MangaData>> getListFavouriteManga() {
        return mApplicationDatabase.mangaDataDao().findFavouriteManga().toObservable();
    }

    @Override
    public Observable<List<MangaData>> getListHistoryManga() {
        return mApplicationDatabase.mangaDataDao().findHistoryManga().toObservable();
    }

    @Override
    public Observable<List<ChapterData>> getListHistoryChapter(String mangaId) {
        return mApplicationDatabase.chapterDataDao().findHistoryChapter(mangaId).toObservable();
    }

    @Override
    public Observable<List<ChapterData>> getListDownloadedChapter() {
        return mApplicationDatabase.chapterDataDao().findDownloadedChapter().toObservable();
    }

    @Override
    public Observable<List<ImageData>> getListImageOfChapter(String chapterId) {
        return mApplicationDatabase.imageDataDao().loadAllByChapter(chapterId).toObservable();
    }

    @Override
    public Observable<Boolean> isCategoryEmpty() {
        // Loads the whole table and maps the result to its emptiness: no rows emits true, any rows
        // emits false.
        return mApplicationDatabase.categoryDataDao().loadAll()
                .flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Boolean> isMangaPopularEmpty() {
        return mApplicationDatabase.mangaPopularDao().loadAll()
                .flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Boolean> isMangaNewEmpty() {
        return mApplicationDatabase.mangaNewDao().loadAll()
                .flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Boolean> isMangaOnGoingEmpty() {
        return mApplicationDatabase.mangaOnGoingDao().loadAll()
                .flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Boolean> isMangaCompleteEmpty() {
        return mApplicationDatabase.mangaCompleteDao().loadAll()
                .flatMapObservable(list -> Observable.just(list.isEmpty()));
    }

    @Override
    public Observable<Float> getLatestChapterReading(String mangaId) {
        // Emits the stored last read chapter number; a manga first stored through
        // saveMangaDataFromOther and never read holds -999.
        return mApplicationDatabase.mangaDataDao().findById(mangaId)
                .flatMapObservable(mangaData -> Observable.just(mangaData.getLastReadChapterNumber()));
    }

    @Override
    public Observable<Boolean> setLatestChapterReading(String mangaId, String chapterId, float chapterNumber) {
        return Observable.fromCallable(() -> {
            // Whole seconds, truncated: 5,250 ms becomes 5. The same value is written to the
            // chapter and to the manga, so their reading times match.
            long time = System.currentTimeMillis() / 1000;
            mApplicationDatabase.chapterDataDao().setLatestChapterReading(chapterId, time);
            mApplicationDatabase.mangaDataDao().setLatestChapterReading(mangaId, chapterNumber, time);
            return true;
        });
    }

    @Override
    public Observable<Boolean> clearHistoryManga(String mangaId) {
        return Observable.fromCallable(() -> {
            // Chapter history is cleared before the manga's own, in two separate DAO calls keyed
            // by the same manga id.
            mApplicationDatabase.chapterDataDao().clearHistory(mangaId);
            mApplicationDatabase.mangaDataDao().clearHistory(mangaId);
            return true;
        });
    }

    @Override
    public Observable<Integer> getLatestPageReading(String chapterId) {
        // Emits the chapter's last page read; a chapter first stored by saveListChapter and not
        // yet read holds -1.
        return mApplicationDatabase.chapterDataDao().findById(chapterId)
                .flatMapObservable(chapterData -> Observable.just(chapterData.getLastPageRead()));
    }

    @Override
    public Observable<Boolean> setLatestPageReading(String chapterId, int page) {
        return Observable.fromCallable(() -> {
            mApplicationDatabase.chapterDataDao().setLatestPageReading(chapterId, page);
            return true;
        });
    }

    @Override
    public Observable<Integer> getDownloadStatus(String chapterId) {
        // Emits the stored status integer unchanged; its values are whatever setDownloadStatus
        // callers store.
        return mApplicationDatabase.chapterDataDao().findById(chapterId)
                .flatMapObservable(chapterData -> Observable.just(chapterData.getDownloadStatus()));
    }

    @Override
    public Observable<Boolean> setDownloadStatus(String chapterId, int downloadStatus) {
        return Observable.fromCallable(() -> {
            mApplicationDatabase.chapterDataDao().setDownloadStatus(chapterId, downloadStatus);
            return true;
        });
    }

    @Override
    public Observable<ChapterData> getNextChapter(float currentChapterNumber, String mangaId) {
        // Delegates to the DAO query with the current chapter number and manga id; that query
        // decides which chapter counts as next.
        return mApplicationDatabase.chapterDataDao().getNextChapter(currentChapterNumber, mangaId).toObservable();
    }
}
