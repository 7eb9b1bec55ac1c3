/*
 * Exercises DataManager's local store on the real Room database and preferences under Robolectric.
 * Each test starts with TestApp.reset(), which drops the cached singletons so the database and
 * helpers are built for this test's own application, and then takes a fresh DataManager. Most Room
 * observables are read through TestApp.read, which subscribes on the io scheduler and blocks for
 * the first item, because the test runs on the main thread. Small builders make entities with only
 * ids, titles, manga ids and numbers, write them through the save methods, and the tests then read
 * lists and single rows back to check order, the merge of server and local fields, and history and
 * download state.
 */
package com.brivaza.mangareader.us.data;

import static com.brivaza.mangareader.us.TestApp.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.model.base.BaseData;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;
import com.brivaza.mangareader.us.data.model.local.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.schedulers.Schedulers;

/**
 * The local store through DataManager on the real Room database and preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    /**
     * Taken after each reset, so it belongs to the current test's application and database.
     */
    private DataManager mDataManager;

    @Before
    public void setUp() throws Exception {
        // The reset must come before getInstance; otherwise getInstance could hand back an
        // instance built for an earlier test's application.
        TestApp.reset();
        mDataManager = DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Keeps list order, so equality checks on the result test order as well as membership.
     */
    private static List<String> ids(List<? extends BaseData> items) {
        return items.stream().map(BaseData::getId).collect(Collectors.toList());
    }

    /**
     * Sets only id and title. The tests use the result both as a popular-list entry and, through
     * toMangaData, as a plain manga row.
     */
    private static MangaPopular popular(String id, String title) {
        MangaPopular manga = new MangaPopular();
        manga.setId(id);
        manga.setTitle(title);
        return manga;
    }

    /**
     * The number is a float, so chapters such as 1.5 or 2.5 sort between whole numbers.
     */
    private static ChapterData chapter(String id, String mangaId, float number) {
        ChapterData chapter = new ChapterData();
        chapter.setId(id);
        chapter.setMangaId(mangaId);
        chapter.setNumber(number);
        return chapter;
    }

    /**
     * Each manga gets its id as its title; only the ids matter to the tests that use this.
     */
    private void saveManga(String... ids) {
        List<MangaData> list = new ArrayList<>();
        for (String id : ids) list.add(popular(id, id).toMangaData());
        read(mDataManager.saveListMangaData(list));
    }

    /**
     * Reads the stored row first so its other fields survive the save. The liked flag follows
     * timeLiked: saveLocal("b", 0, 50) stores b as not liked but read at time 50, and
     * saveLocal("c", 30, 0) stores c as liked and never read.
     */
    private void saveLocal(String id, long timeLiked, long lastReadTime) {
        MangaData manga = read(mDataManager.getMangaData(id));
        manga.setIsLiked(timeLiked > 0 ? 1 : 0);
        manga.setTimeLiked(timeLiked);
        manga.setLastReadMangaTime(lastReadTime);
        read(mDataManager.saveMangaDataFromLocal(manga));
    }

    /**
     * The second popular save replaces the popular list (a, b becomes a, c) and refreshes a's
     * title to A2. It keeps a's liked flag, like time and reading progress, and it leaves b's
     * manga row in the store.
     */
    @Test
    public void popularSaveReplacesTheListAndKeepsLocalStateOfMangaData() {
        read(mDataManager.saveListPopularManga(Arrays.asList(popular("a", "A"), popular("b", "B"))));
        MangaData liked = read(mDataManager.getMangaData("a"));
        liked.setIsLiked(1);
        liked.setTimeLiked(100);
        liked.setLastReadChapterNumber(3);
        liked.setLastReadMangaTime(200);
        read(mDataManager.saveMangaDataFromLocal(liked));

        read(mDataManager.saveListPopularManga(Arrays.asList(popular("a", "A2"), popular("c", "C"))));

        assertEquals(Arrays.asList("a", "c"), ids(read(mDataManager.getListMangaPopular())));
        MangaData a = read(mDataManager.getMangaData("a"));
        assertEquals("A2", a.getTitle());
        assertEquals(1, a.getIsLiked());
        assertEquals(100, a.getTimeLiked());
        assertEquals(3f, a.getLastReadChapterNumber(), 0f);
        assertEquals(200, a.getLastReadMangaTime());
        assertEquals("B", read(mDataManager.getMangaData("b")).getTitle());
        // c has never been read, and the test expects -999 from getLatestChapterReading for it.
        assertEquals(-999f, read(mDataManager.getLatestChapterReading("c")), 0f);
    }

    /**
     * Favourites list only liked manga, newest like first: c (30) before a (10), with b and d left
     * out. History lists only manga with a read time, latest first: b (50) before a (40), with c
     * (0) and d left out.
     */
    @Test
    public void favouritesNewestLikeFirstAndHistoryLatestReadFirst() {
        saveManga("a", "b", "c", "d");
        saveLocal("a", 10, 40);
        saveLocal("b", 0, 50);
        saveLocal("c", 30, 0);

        assertEquals(Arrays.asList("c", "a"), ids(read(mDataManager.getListFavouriteManga())));
        assertEquals(Arrays.asList("b", "a"), ids(read(mDataManager.getListHistoryManga())));
    }

    @Test
    public void readingAChapterPutsTheMangaInHistoryUntilCleared() {
        saveManga("m", "other");
        read(mDataManager.saveListChapter(Arrays.asList(chapter("c1", "m", 1), chapter("c2", "m", 2))));

        // Recording chapter c2 (number 2) as read is enough to put m into history; "other" is
        // never read and stays out.
        read(mDataManager.setLatestChapterReading("m", "c2", 2));

        assertEquals(Arrays.asList("m"), ids(read(mDataManager.getListHistoryManga())));
        assertEquals(Arrays.asList("c2"), ids(read(mDataManager.getListHistoryChapter("m"))));
        assertEquals(2f, read(mDataManager.getLatestChapterReading("m")), 0f);

        // One call clears both the manga's place in history and its chapter history.
        read(mDataManager.clearHistoryManga("m"));

        assertTrue(read(mDataManager.getListHistoryManga()).isEmpty());
        assertTrue(read(mDataManager.getListHistoryChapter("m")).isEmpty());
    }

    /**
     * Pages are saved out of order (2, 0, 1). The save sets c1's page count to 3, leaves c2 at 0,
     * and reads back sorted by page number.
     */
    @Test
    public void savedPagesSetThePageCountAndComeBackInPageOrder() {
        read(mDataManager.saveListChapter(Arrays.asList(chapter("c1", "m", 1), chapter("c2", "m", 2))));
        List<ImageData> pages = new ArrayList<>();
        for (int number : new int[]{2, 0, 1}) {
            ImageData page = new ImageData();
            page.setId("c1-" + number);
            page.setChapterId("c1");
            page.setNumber(number);
            page.setUrl("url" + number);
            pages.add(page);
        }

        read(mDataManager.saveListImageChapter(pages));

        assertEquals(3, read(mDataManager.getChapterData("c1")).getNumberPage());
        assertEquals(0, read(mDataManager.getChapterData("c2")).getNumberPage());
        assertEquals(Arrays.asList("url0", "url1", "url2"), read(mDataManager.getListImageOfChapter("c1"))
                .stream().map(ImageData::getUrl).collect(Collectors.toList()));
    }

    /**
     * A later saveListChapter for the same ids keeps the download flag and its time, so the
     * downloaded list still holds c2.
     */
    @Test
    public void downloadStatusListsTheChapterAndSurvivesAChapterRefresh() {
        read(mDataManager.saveListChapter(Arrays.asList(chapter("c1", "m", 1), chapter("c2", "m", 2))));

        read(mDataManager.setDownloadStatus("c2", 1));
        // Detail saves the server's chapter list again on every open.
        read(mDataManager.saveListChapter(Arrays.asList(chapter("c1", "m", 1), chapter("c2", "m", 2))));

        List<ChapterData> downloaded = read(mDataManager.getListDownloadedChapter());
        assertEquals(Arrays.asList("c2"), ids(downloaded));
        assertTrue(downloaded.get(0).getDownloadTime() > 0);

        // Setting the status back to 0 takes the chapter out of the downloaded list.
        read(mDataManager.setDownloadStatus("c2", 0));

        assertTrue(read(mDataManager.getListDownloadedChapter()).isEmpty());
        assertEquals(0, (int) read(mDataManager.getDownloadStatus("c2")));
    }

    /**
     * Chapters are saved out of number order, together with one of another manga.
     */
    @Test
    public void nextChapterIsTheNextNumberOfTheSameManga() {
        read(mDataManager.saveListChapter(Arrays.asList(chapter("c3", "m", 3), chapter("c1", "m", 1),
                chapter("c2", "m", 2), chapter("x", "other", 1.5f))));

        // After number 1 of m comes c2 (number 2). x (1.5) is skipped because it belongs to
        // "other", and c3 (3) comes later in number order.
        assertEquals("c2", read(mDataManager.getNextChapter(1, "m")).getId());
        // On the last chapter there is none: the reader gets an error.
        mDataManager.getNextChapter(3, "m").subscribeOn(Schedulers.io())
                .test().awaitDone(5, TimeUnit.SECONDS).assertNoValues().assertError(Exception.class);
    }

    /**
     * Before any save, getUserData returns the default name "User Name".
     */
    @Test
    public void userInfoIsKeptInPreferences() throws Exception {
        assertEquals("User Name", mDataManager.getUserData().getUserName());

        // Arguments are the name, birth year, gender and avatar, in the order the asserts read
        // them back.
        mDataManager.saveUserData(new UserData("Ann", 1990, 1, 3));
        // A second reset drops the in-memory singletons, so the values read next can only come
        // from preferences.
        TestApp.reset();
        UserData read = DataManager.getInstance(RuntimeEnvironment.getApplication()).getUserData();

        assertEquals("Ann", read.getUserName());
        assertEquals(1990, read.getBirthYear());
        assertEquals(1, read.getGender());
        assertEquals(3, read.getAvatar());
    }
}
