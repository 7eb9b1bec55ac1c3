/*
 * Checks the Genres page of MainActivity against the StubServer. Each category tab must list only
 * its own manga, load more as its grid is scrolled to the end, and show stored manga when offline,
 * and leaving the screen before the first tab loads must raise no uncaught error. openFirstTab
 * switches the bottom navigation to Genres and waits for the category pager's adapter and first
 * page. It then checks the tab count and first title and waits until that tab's list area is
 * visible. rows reads the tab adapter's manga, leaving out entries that have no title.
 */
package com.brivaza.mangareader.us.ui.genres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.AppLauncher;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.databinding.FragmentGenresBinding;
import com.brivaza.mangareader.us.databinding.FragmentMangaByCategoryBinding;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.ui.mangabycategory.MangaByCategoryFragment;
import com.brivaza.mangareader.us.utils.adapter.GenresCategoryItemAdapter;
import com.brivaza.mangareader.us.utils.adapter.MangaCategoryAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * The Genres page (page 1 of Main): one tab per category, the first being Fantasy, the category
 * with the most manga (16) in the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class GenresTest {
    /**
     * All 16 Fantasy ids; a sorted set makes the comparison ignore order.
     */
    private static final Set<String> FANTASY = new TreeSet<>(Arrays.asList("m4", "m5", "m7", "m11", "m13", "m14",
            "m15", "m16", "m17", "m18", "m19", "m20", "m21", "m22", "m23", "m24"));

    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        StubServer.start(StubServer.DEFAULT_PORT);
        mMain = (MainActivity) AppLauncher.launchToMain();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens the Genres page and returns the binding of its first tab once that shows its list. */
    private FragmentMangaByCategoryBinding openFirstTab() {
        ((BottomNavigationView) mMain.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_genres);
        FragmentGenresBinding genres = ((GenresFragment) mMain.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GenresFragment).findFirst().get()).getViewDataBinding();
        TestApp.idleUntil(() -> genres.categoryContent.getAdapter() != null
                && ((GenresCategoryItemAdapter) genres.categoryContent.getAdapter()).getPage(0) != null);
        GenresCategoryItemAdapter tabs = (GenresCategoryItemAdapter) genres.categoryContent.getAdapter();
        // Seven categories in the server data give seven tabs.
        assertEquals(7, tabs.getCount());
        assertEquals("Fantasy", tabs.getPageTitle(0));
        FragmentMangaByCategoryBinding tab = ((MangaByCategoryFragment) tabs.getPage(0)).getViewDataBinding();
        // The list area becomes visible once the tab's first load has arrived.
        TestApp.idleUntil(() -> tab.dataListArea.getVisibility() == View.VISIBLE);
        return tab;
    }

    private static List<MangaData> rows(RecyclerView list) {
        // Entries with a null title are left out, so the counts cover only titled manga.
        return ((MangaCategoryAdapter) list.getAdapter()).getListMangaData().stream()
                .filter(manga -> manga.getTitle() != null).collect(Collectors.toList());
    }

    /** Scrolls the grid to its end and waits until more than count manga are listed. */
    private static void scrollToEndUntilMoreThan(RecyclerView list, int count) {
        // Scrolling to the last position makes the tab ask for its next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApp.idleUntil(() -> rows(list).size() > count);
    }

    @Test
    public void tabListsOnlyItsCategoryAndLoadsTheSecondPageAtTheEnd() {
        FragmentMangaByCategoryBinding tab = openFirstTab();

        // Page 0: the 15 most read Fantasy manga.
        List<MangaData> first = rows(tab.dataList);
        assertEquals(Arrays.asList("m5", "m11", "m4", "m7", "m13", "m14", "m15", "m16", "m17", "m18", "m19", "m20",
                "m21", "m22", "m23"), first.stream().map(MangaData::getId).collect(Collectors.toList()));
        assertTrue(first.stream().allMatch(manga -> manga.getCategories().contains("Fantasy")));

        // With 15 manga per page, the 16th Fantasy manga, m24, arrives on the second page.
        scrollToEndUntilMoreThan(tab.dataList, 15);
        assertEquals(16, rows(tab.dataList).size());
        assertEquals("m24", rows(tab.dataList).get(15).getId());
    }

    @Test
    public void leavingBeforeTheFirstTabLoadsEndsNothingOnItsTimer() throws InterruptedException {
        // A separate Main is built here instead of using the one from setUp, so its lifecycle can
        // be driven through to destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_genres);
        FragmentGenresBinding genres = ((GenresFragment) controller.get().getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof GenresFragment).findFirst().get()).getViewDataBinding();
        TestApp.idleUntil(() -> genres.categoryContent.getAdapter() != null
                && ((GenresCategoryItemAdapter) genres.categoryContent.getAdapter()).getPage(0) != null);
        // Errors that no other handler catches are collected instead of lost, so a crash from the
        // tab's timer would show up here.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));

        // The first tab waits 300 ms before its first load; the user leaves within that time.
        controller.pause().stop().destroy();
        // 700 ms is more than twice the 300 ms delay, so the timer would have fired by now.
        Thread.sleep(700);
        // Restores the previous handler before asserting, so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler(handler);

        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void offlineTheTabShowsTheStoredMangaOfItsCategory() {
        StubServer.stop();
        ConnectivityManager connectivity = (ConnectivityManager) mMain.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app treats itself as offline, as the offline toast then
        // shows.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        FragmentMangaByCategoryBinding tab = openFirstTab();
        assertTrue(ShadowToast.showedToast(mMain.getString(R.string.toast_offline_mode)));
        // Offline, the tab shows the 15 stored manga of its first page before any scroll.
        assertEquals(15, rows(tab.dataList).size());

        scrollToEndUntilMoreThan(tab.dataList, 15);
        // After the scroll the ids equal FANTASY, and with a size of 16 this means no manga is
        // repeated or missing.
        assertEquals(FANTASY, rows(tab.dataList).stream().map(MangaData::getId).collect(Collectors.toSet()));
        assertEquals(16, rows(tab.dataList).size());
    }
}
