/*
 * Calls ApiHelper's download and search methods as plain JUnit, without Robolectric, against
 * StubServer on the port of BuildConfig.BASE_URL, so the app's configured base URL reaches it. The
 * server starts once before the class and stops after it. Each test blocks on the request with
 * blockingGet and compares ids, titles or urls in the order the server returns them. The
 * unreachable-server test stops the server itself and restarts it in finally, so the tests after
 * it still have one.
 */
package com.brivaza.mangareader.us.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivaza.mangareader.us.BuildConfig;
import com.brivaza.mangareader.us.data.model.base.BaseData;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.observers.TestObserver;

/**
 * ApiHelper against the stand-in server on the port of BuildConfig.BASE_URL, with the data in
 * stubs/server/data.
 */
public class ApiHelperTest {
    /**
     * URI.getPort gives -1 when the URL has no explicit port, so BASE_URL has to carry one for the
     * server to bind where ApiHelper sends requests.
     */
    private static final int PORT = URI.create(BuildConfig.BASE_URL).getPort();

    private final ApiHelper mApiHelper = ApiHelper.getInstance();

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once for the whole class; every test shares this server.
        StubServer.start(PORT);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static List<String> ids(List<? extends BaseData> items) {
        return items.stream().map(BaseData::getId).collect(Collectors.toList());
    }

    @Test
    public void popularFirstPageHoldsTheMostHitMangaInOrder() {
        assertEquals(Arrays.asList("m5", "m1", "m11"),
                ids(mApiHelper.downloadPopularMangaFromServer(0, 3).blockingGet().getData()));
    }

    @Test
    public void popularNextPageContinuesTheList() {
        // m4 and m8 have the same hits; the lower id comes first.
        assertEquals(Arrays.asList("m3", "m4", "m8"),
                ids(mApiHelper.downloadPopularMangaFromServer(1, 3).blockingGet().getData()));
    }

    @Test
    public void titleSearchFindsTheTitlesContainingTheText() {
        // The query "sky" matches "Sky" and "Skyward", so the match ignores case. Page 0 with size
        // 11 gives room for every hit.
        List<MangaData> found = mApiHelper.searchMangaByNameFromServer("sky", 0, 11).blockingGet().getData();

        assertEquals(Arrays.asList("Blade of the Northern Sky", "Skyward Academy"),
                found.stream().map(MangaData::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void detailByIdGivesThatManga() {
        List<MangaData> found = mApiHelper.downloadMangaDetailFromServer("m1").blockingGet().getData();

        assertEquals("m1", found.get(0).getId());
        assertEquals("Blade of the Northern Sky", found.get(0).getTitle());
    }

    @Test
    public void chaptersOfAManga() {
        // The third chapter's number is 2.5, which checks that fractional numbers survive parsing.
        List<ChapterData> chapters = mApiHelper.downloadChapterFromServer("m1").blockingGet().getData();

        assertEquals(Arrays.asList("m1c1", "m1c2", "m1c3"), ids(chapters));
        assertEquals(2.5f, chapters.get(2).getNumber(), 0f);
        assertTrue(chapters.stream().allMatch(chapter -> "m1".equals(chapter.getMangaId())));
    }

    @Test
    public void pagesOfAChapter() {
        List<ImageData> pages = mApiHelper.downloadImagesOfChapterFromServer("m1c2").blockingGet().getData();

        assertEquals(Arrays.asList("m1-c2-p1.png", "m1-c2-p2.png"),
                pages.stream().map(ImageData::getUrl).collect(Collectors.toList()));
        assertTrue(pages.stream().allMatch(page -> "m1c2".equals(page.getChapterId())));
    }

    @Test
    public void configEnablesReading() {
        // The flag arrives as the string "true", not as a boolean, so the test compares strings.
        assertEquals("true", mApiHelper.downloadStatusFromServer("YOUR_STATUS_TOKEN").blockingGet()
                .getData().getEnableReadBook());
    }

    @Test
    public void unreachableServerReachesOnError() throws IOException {
        // With the server stopped, the failure has to reach the subscriber as an IOException
        // through onError rather than being thrown from the call; awaitTerminalEvent waits for it.
        StubServer.stop();
        try {
            TestObserver<?> observer = mApiHelper.downloadCategoryFromServer().test();
            observer.awaitTerminalEvent();
            observer.assertError(IOException.class);
        } finally {
            // Restarted here so later tests in the class still find the server.
            StubServer.start(PORT);
        }
    }
}
