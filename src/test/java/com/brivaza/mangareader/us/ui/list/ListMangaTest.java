/*
 * Drives the full list screen against a stub HTTP server that each test starts in setUp and stops
 * in tearDown. The first test opens the screen from Discover's on-going "view more" link. It then
 * checks the first page and the page that loads on scrolling. The second test opens the screen
 * straight from an intent while the server is down, then restarts the server and taps retry. Both
 * tests wait with TestApp.idleUntil for a data or error area to become visible, then read the
 * manga through mangaRows.
 */
package com.brivaza.mangareader.us.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.AppLauncher;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.databinding.ActivityListMangaBinding;
import com.brivaza.mangareader.us.databinding.FragmentMangaByFilterBinding;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.ui.discovers.DiscoversFragment;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.ui.mangabyfilter.MangaByFilterFragment;
import com.brivaza.mangareader.us.utils.adapter.MangaFilterAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The full list by type (ListMangaActivity), opened from Discover's "view more".
 */
@RunWith(RobolectricTestRunner.class)
public class ListMangaTest {
    private static final String AD_ROW = "-12345678-MangaNativeAds";

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        // Every test gets a fresh stub server on the default port after TestApp.reset; the retry
        // test restarts it on that same port.
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The cast throws ClassCastException if the list holds another adapter type; each call builds
     * a new filtered list, which is why the checks after paging call it again rather than reuse
     * rows.
     */
    private static List<Manga> mangaRows(RecyclerView list) {
        return ((MangaFilterAdapter) list.getAdapter()).getListMangaData().stream()
                .filter(manga -> !AD_ROW.equals(manga.getId())).collect(Collectors.toList());
    }

    @Test
    public void viewMoreOfOnGoingListsOnlyOnGoingMangaAndPagesAtTheEnd() throws Exception {
        MainActivity main = (MainActivity) AppLauncher.launchToMain();
        // get() throws NoSuchElementException if Main holds no Discover fragment.
        DiscoversFragment discovers = (DiscoversFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoversFragment).findFirst().get();
        discovers.getViewDataBinding().layoutMangaOnGoing.titleItemMangaViewMoreTv.performClick();
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda hand back the intent, since a captured local must be
        // effectively final; getNextStartedActivity removes the intent it returns, so it is kept
        // here.
        Intent[] started = new Intent[1];
        TestApp.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ListMangaActivity.class.getName(), started[0].getComponent().getClassName());

        // Building from the captured intent keeps its extras, which decide the opening tab;
        // setup() drives the activity through create, start and resume.
        ListMangaActivity list = Robolectric.buildActivity(ListMangaActivity.class, started[0]).setup().get();
        ActivityListMangaBinding binding = list.getViewDataBinding();
        // The on-going "view more" lands on tab index 2, and the same index is read from the pager
        // adapter below.
        assertEquals(2, binding.viewpagerTypeFilter.getCurrentItem());
        MangaByFilterFragment tab = (MangaByFilterFragment)
                ((FragmentPagerItemAdapter) binding.viewpagerTypeFilter.getAdapter()).getPage(2);
        FragmentMangaByFilterBinding tabBinding = tab.getViewDataBinding();
        // The data area turning visible is the sign that the first page has been bound.
        TestApp.idleUntil(() -> tabBinding.dataListArea.getVisibility() == View.VISIBLE);

        // Page 0: the 11 most read on-going manga, each with status 1.
        List<Manga> rows = mangaRows(tabBinding.dataList);
        assertEquals(Arrays.asList("m5", "m1", "m11", "m3", "m8", "m10", "m6", "m13", "m15", "m17", "m19"),
                rows.stream().map(Manga::getId).collect(Collectors.toList()));
        assertTrue(rows.stream().allMatch(manga -> manga.getStatus() == 1));

        // Scrolling to the end loads page 1: the twelfth on-going manga. The list is told of both
        // rows added, the ad row and the manga.
        int[] inserted = {0};
        // Registered only after page 0 is shown, so it counts just the rows that the page 1 load
        // inserts: one manga plus one ad row gives 2.
        tabBinding.dataList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        // Scrolling toward the last adapter position is what triggers the next page request.
        tabBinding.dataList.smoothScrollToPosition(tabBinding.dataList.getAdapter().getItemCount() - 1);
        TestApp.idleUntil(() -> mangaRows(tabBinding.dataList).size() > 11);
        assertEquals("m21", mangaRows(tabBinding.dataList).get(11).getId());
        assertEquals(12, mangaRows(tabBinding.dataList).size());
        assertEquals(2, inserted[0]);
        // Jumping to the new last position and idling once (the condition is already true) binds
        // that row, so its title is among the visible texts.
        tabBinding.dataList.scrollToPosition(tabBinding.dataList.getAdapter().getItemCount() - 1);
        TestApp.idleUntil(() -> true);
        assertTrue(TestApp.visibleTexts(tabBinding.dataList).contains("Mirror Tide"));
    }

    @Test
    public void failedFirstPageShowsTheErrorAreaAndItsRetryLoadsTheList() throws Exception {
        // Stopping the server before the activity is built makes the first-page request fail.
        StubServer.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListMangaActivity.class)
                .putExtra(ListMangaActivity.EXTRA_FILTER_INDEX, 3);
        ActivityListMangaBinding binding = Robolectric.buildActivity(ListMangaActivity.class, intent).setup().get()
                .getViewDataBinding();
        FragmentMangaByFilterBinding tab = ((MangaByFilterFragment)
                ((FragmentPagerItemAdapter) binding.viewpagerTypeFilter.getAdapter()).getPage(3)).getViewDataBinding();
        TestApp.idleUntil(() -> tab.noDataErrorArea.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.toast_no_network)));
        assertEquals(View.VISIBLE, tab.noDataErrorBtn.getVisibility());

        // The server comes back before the click, so the retry request succeeds and the data area
        // replaces the error area.
        StubServer.start(StubServer.DEFAULT_PORT);
        tab.noDataErrorBtn.performClick();
        TestApp.idleUntil(() -> tab.dataListArea.getVisibility() == View.VISIBLE);
        assertEquals("m4", mangaRows(tab.dataList).get(0).getId());
        // This tab holds only status 2 manga, unlike the status 1 rows of the on-going tab in the
        // first test.
        assertTrue(mangaRows(tab.dataList).stream().allMatch(manga -> manga.getStatus() == 2));
    }
}
