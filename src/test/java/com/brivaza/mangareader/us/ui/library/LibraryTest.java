/*
 * Checks that the Library page of MainActivity, run under Robolectric with the StubServer, shows
 * what other screens stored and removes it again. Each test writes its data through DataManager or
 * DetailActivity. openLibrary then switches the bottom navigation to Library, and showTab taps a
 * tab and waits for its page to finish loading. Results are checked through the views (visible
 * texts, started intents, the empty area) and through DataManager reads after a removal.
 * storeDownloaded sets up the download screen's result for a chapter by saving its image rows,
 * creating an empty file at each image's path and setting its download status.
 */
package com.brivaza.mangareader.us.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brivaza.mangareader.us.TestApp.read;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brivaza.mangareader.us.AppLauncher;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.ui.detail.DetailActivity;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.utils.adapter.MangaFavouriteAdapter;
import com.brivaza.mangareader.us.utils.image.ImageUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Library page of Main (J16-J18): its Favourite, History and Download tabs show what Detail,
 * the reader and the download screen stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Title of m1 in the server data, used to find its card.
     */
    private static final String TITLE = "Blade of the Northern Sky";

    private MainActivity mMain;
    private DataManager mDataManager;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        StubServer.start(StubServer.DEFAULT_PORT);
        mMain = (MainActivity) AppLauncher.launchToMain();
        mDataManager = DataManager.getInstance(mMain);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }


    /** Opens Library from the bottom navigation; it opens on History. */
    private ViewPager openLibrary() {
        ((BottomNavigationView) mMain.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_library);
        ViewPager pager = mMain.findViewById(R.id.viewpager_library);
        TestApp.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(LibraryFragment.TAB_HISTORY, pager.getCurrentItem());
        return pager;
    }

    /** Taps the tab and returns its page once loaded. */
    private View showTab(ViewPager pager, int tab) {
        ((SmartTabLayout) mMain.findViewById(R.id.library_tab_type)).getTabAt(tab).performClick();
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) pager.getAdapter();
        // The tab's fragment and its view appear only after the tap is processed, so both are
        // polled.
        TestApp.idleUntil(() -> adapter.getPage(tab) != null && adapter.getPage(tab).getView() != null);
        View page = adapter.getPage(tab).getView();
        // loading_area becomes GONE when the tab's load ends, whether it found data or not.
        TestApp.idleUntil(() -> page.findViewById(R.id.loading_area).getVisibility() == View.GONE);
        return page;
    }

    private View openLibraryTab(int tab) {
        return showTab(openLibrary(), tab);
    }

    /** Taps the first card of the tab and returns the intent it starts. */
    private Intent tapFirstCard(View page) {
        RecyclerView list = page.findViewById(R.id.data_list);
        TestApp.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The intent is read from Main, which hosts the Library fragments.
        return shadowOf(mMain).getNextStartedActivity();
    }

    private void removeFirstCardUntilEmpty(View page) {
        page.findViewById(R.id.btn_remove_item).performClick();
        // The empty area shows only when no card is left, so this helper suits a tab that holds a
        // single card.
        TestApp.idleUntil(() -> page.findViewById(R.id.no_data_error_area).isShown());
    }

    private void confirmRemoveFirstCard(View page) {
        // Unlike the Favourite and History removals here, the Download removal is confirmed
        // through a dialog.
        page.findViewById(R.id.btn_remove_item).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
    }

    /** Stores a chapter as the download screen leaves it: its image rows, a file for each, status 1. */
    private List<File> storeDownloaded(String chapterId) throws IOException {
        ChapterData chapter = read(mDataManager.getChapterData(chapterId));
        // blockingGet waits on this thread for the server's image list of the chapter.
        List<ImageData> images = mDataManager.downloadImagesOfChapterFromServer(chapterId).blockingGet().getData();
        read(mDataManager.saveListImageChapter(images));
        List<File> files = new ArrayList<>();
        for (ImageData image : images) {
            File file = new File(ImageUtils.getImageAbsolutePath(chapter, image, mMain));
            file.getParentFile().mkdirs();
            // The files stay empty because only their existence matters for the delete check; a
            // true return shows each one was newly made.
            assertTrue(file.createNewFile());
            files.add(file);
        }
        // Status 1 marks the chapter as downloaded, which is what the Download tab lists.
        read(mDataManager.setDownloadStatus(chapterId, 1));
        return files;
    }

    @Test
    public void mangaLikedOnDetailIsInFavouriteUntilUnliked() {
        Intent open = new Intent(mMain, DetailActivity.class).putExtra(DetailActivity.EXTRA_MANGA_ID, "m1");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        View like = detail.findViewById(R.id.option_add_favourite);
        TextView likeText = detail.findViewById(R.id.option_add_favourite_tv);
        // The like button gets its listener only once Detail has loaded, so a click before that
        // would do nothing.
        TestApp.idleUntil(like::hasOnClickListeners);
        like.performClick();
        TestApp.idleUntil(() -> likeText.getText().toString()
                .equals(detail.getString(R.string.manga_added_to_favourite)));
        // Detail is finished before Library opens, so only Main's screen is driven from here on.
        detail.finish();

        View page = openLibraryTab(LibraryFragment.TAB_FAVOURITE);
        TestApp.idleUntil(() -> TestApp.visibleTexts(page).contains(TITLE));
        assertEquals("m1", tapFirstCard(page).getStringExtra(DetailActivity.EXTRA_MANGA_ID));

        // Removing a favourite needs no confirm; the card goes at once.
        removeFirstCardUntilEmpty(page);
        assertTrue(read(mDataManager.getListFavouriteManga()).isEmpty());
    }

    @Test
    public void unlikingOnTheFirstPageLeavesNoFavouriteOffTheNextPage() {
        // 31 favourites: one page of 30 and a second page of 1; the latest liked come first.
        for (int i = 0; i < 31; i++) {
            MangaData manga = new MangaData();
            manga.setId("f" + i);
            manga.setTitle("Favourite " + i);
            manga.setCategories("Action");
            manga.setIsLiked(1);
            manga.setTimeLiked(1000 - i);
            read(mDataManager.saveMangaDataFromLocal(manga));
        }
        View page = openLibraryTab(LibraryFragment.TAB_FAVOURITE);
        RecyclerView list = page.findViewById(R.id.data_list);
        MangaFavouriteAdapter adapter = (MangaFavouriteAdapter) list.getAdapter();
        // The first page holds 30 of the 31 favourites.
        TestApp.idleUntil(() -> adapter.getItemCount() == 30);

        page.findViewById(R.id.btn_remove_item).performClick();
        TestApp.idleUntil(() -> adapter.getItemCount() == 29);
        // Scrolling to the last row, 28, brings in the next page.
        list.smoothScrollToPosition(28);
        TestApp.idleUntil(() -> adapter.getItemCount() > 29);

        assertEquals(30, adapter.getItemCount());
        // f30 at index 29 shows the next page began right after the 29 rows left, with no
        // favourite skipped.
        assertEquals("f30", adapter.getListMangaData().get(29).getId());
    }

    @Test
    public void chapterReadIsInHistoryWithItsMangaUntilCleared() {
        TestApp.storeFromServer("m1");
        // As the reader records the chapter it opens.
        read(mDataManager.setLatestChapterReading("m1", "m1c2", 2));

        View page = openLibraryTab(LibraryFragment.TAB_HISTORY);
        TestApp.idleUntil(() -> TestApp.visibleTexts(page).containsAll(Arrays.asList(TITLE, "Chapter 2")));
        Intent detail = tapFirstCard(page);
        assertEquals("m1", detail.getStringExtra(DetailActivity.EXTRA_MANGA_ID));
        // The float extra carries the chapter number to scroll to, 2 for m1c2; -1 is only the
        // default for a missing extra.
        assertEquals(2f, detail.getFloatExtra("EXTRA_NEED_TO_SCROLL_CHAPTER", -1), 0f);

        removeFirstCardUntilEmpty(page);
        assertTrue(read(mDataManager.getListHistoryManga()).isEmpty());
        // Clearing the history also drops m1's chapter history.
        assertTrue(read(mDataManager.getListHistoryChapter("m1")).isEmpty());
    }

    @Test
    public void downloadedChapterIsInDownloadUntilDeleted() {
        TestApp.storeFromServer("m1");
        // As the download screen marks a chapter whose pages it saved.
        read(mDataManager.setDownloadStatus("m1c3", 1));

        View page = openLibraryTab(LibraryFragment.TAB_DOWNLOAD);
        TestApp.idleUntil(() -> TestApp.visibleTexts(page).containsAll(Arrays.asList(TITLE, "Chapter 2.5")));
        Intent detail = tapFirstCard(page);
        assertEquals("m1", detail.getStringExtra(DetailActivity.EXTRA_MANGA_ID));
        assertEquals(2.5f, detail.getFloatExtra("EXTRA_NEED_TO_SCROLL_CHAPTER", -1), 0f);

        confirmRemoveFirstCard(page);
        TestApp.idleUntil(() -> page.findViewById(R.id.no_data_error_area).isShown());
        assertTrue(ShadowToast.showedToast(mMain.getString(R.string.delete_success_text)));
        assertTrue(read(mDataManager.getListDownloadedChapter()).isEmpty());
    }

    @Test
    public void twoDownloadedChaptersDeletedInARowAreBothGone() throws IOException {
        TestApp.storeFromServer("m1");
        // Both chapters' files are collected, so every one can be checked after the deletes.
        List<File> files = storeDownloaded("m1c1");
        files.addAll(storeDownloaded("m1c2"));

        View page = openLibraryTab(LibraryFragment.TAB_DOWNLOAD);
        RecyclerView list = page.findViewById(R.id.data_list);
        TestApp.idleUntil(() -> list.getChildCount() == 2);
        confirmRemoveFirstCard(page);
        // The second delete waits until the first one has taken its card off the list.
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        confirmRemoveFirstCard(page);
        TestApp.idleUntil(() -> page.findViewById(R.id.no_data_error_area).isShown());

        assertTrue(read(mDataManager.getListDownloadedChapter()).isEmpty());
        for (File file : files) {
            assertFalse(file + " is deleted", file.exists());
        }
    }

    @Test
    public void emptyTabsShowTheEmptyArea() {
        ViewPager pager = openLibrary();
        // On a fresh store, each tab in turn must show the empty area instead of the list.
        for (int tab : new int[]{LibraryFragment.TAB_HISTORY, LibraryFragment.TAB_FAVOURITE, LibraryFragment.TAB_DOWNLOAD}) {
            View page = showTab(pager, tab);
            assertEquals(View.VISIBLE, page.findViewById(R.id.no_data_error_area).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.data_list_area).getVisibility());
            assertEquals(mMain.getString(R.string.empty_data),
                    ((TextView) page.findViewById(R.id.no_data_error_tv)).getText().toString());
        }
    }
}
