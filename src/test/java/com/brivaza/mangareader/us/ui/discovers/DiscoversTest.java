/*
 * Runs the Discover page of MainActivity under Robolectric against the StubServer and checks what
 * it shows and where taps lead. setUp resets the app, starts the server, launches to Main and
 * finds the DiscoversFragment among Main's fragments. It then waits until the four manga rows and
 * the category row all hold data, so each test starts on a fully loaded page. The ids helper reads
 * manga ids straight from a row's adapter, whichever of the two adapter kinds it holds, and
 * tearDown stops the server so the next setUp can start it again.
 */
package com.brivaza.mangareader.us.ui.discovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.brivaza.mangareader.us.AppLauncher;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.databinding.FragmentDiscoversBinding;
import com.brivaza.mangareader.us.databinding.ListMangaLayoutBinding;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.ui.detail.DetailActivity;
import com.brivaza.mangareader.us.ui.genres.GenresFragment;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.utils.adapter.MangaLandscapeAdapter;
import com.brivaza.mangareader.us.utils.adapter.MangaPortraitAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The Discover page (page 0 of Main) as the app opens it, fed by the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoversTest {
    /**
     * Main as returned by launchToMain; fragments and top-level views are looked up through it.
     */
    private MainActivity mMain;
    private FragmentDiscoversBinding mBinding;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        StubServer.start(StubServer.DEFAULT_PORT);
        mMain = (MainActivity) AppLauncher.launchToMain();
        DiscoversFragment fragment = (DiscoversFragment) mMain.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoversFragment).findFirst().get();
        mBinding = fragment.getViewDataBinding();
        // Polls until every row has content, since a test that checked only some rows could read
        // one still empty.
        TestApp.idleUntil(() -> ids(mBinding.layoutMangaNew).size() > 0 && ids(mBinding.layoutMangaPopular).size() > 0
                && ids(mBinding.layoutMangaOnGoing).size() > 0 && ids(mBinding.layoutMangaCompleted).size() > 0
                && mBinding.layoutCategory.listItemManga.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The manga ids a row's adapter holds. */
    static List<String> ids(ListMangaLayoutBinding row) {
        // A row may hold a portrait or a landscape adapter; any other adapter, or none, gives an
        // empty list instead of a cast failure.
        RecyclerView.Adapter<?> adapter = row.listItemManga.getAdapter();
        List<Manga> manga = adapter instanceof MangaPortraitAdapter ? ((MangaPortraitAdapter) adapter).getListMangaData()
                : adapter instanceof MangaLandscapeAdapter ? ((MangaLandscapeAdapter) adapter).getListMangaData() : List.of();
        return manga.stream().map(Manga::getId).collect(Collectors.toList());
    }

    @Test
    public void rowsShowTheServersManga() {
        // New: the 10 newest; On going / Completed: the 10 most read of that status; Popular: the
        // most read after the five of the "new here" pager; categories by their number of manga.
        assertEquals(Arrays.asList("m10", "m6", "m8", "m5", "m3", "m1", "m11", "m12", "m2", "m7"), ids(mBinding.layoutMangaNew));
        assertEquals(Arrays.asList("m5", "m1", "m11", "m3", "m8", "m10", "m6", "m13", "m15", "m17"), ids(mBinding.layoutMangaOnGoing));
        assertEquals(Arrays.asList("m4", "m7", "m2", "m12", "m9", "m14", "m16", "m18", "m20", "m22"), ids(mBinding.layoutMangaCompleted));
        assertEquals(Arrays.asList("m8", "m7", "m2", "m10", "m6", "m12", "m9", "m13", "m14", "m15"), ids(mBinding.layoutMangaPopular));
        assertEquals(5, mBinding.viewPagerNewHereManga.getAdapter().getCount());
        assertEquals("Fantasy", TestApp.visibleTexts(mBinding.layoutCategory.listItemManga).get(0));
        // Checks the bound view text as well as the adapter, so title binding is covered too.
        assertTrue(TestApp.visibleTexts(mBinding.layoutMangaOnGoing.listItemManga).contains("Ashes of the Red Kingdom"));
    }

    @Test
    public void cardTapOpensThatMangasDetail() {
        RecyclerView row = mBinding.layoutMangaOnGoing.listItemManga;
        // Child 1 of On going is the second id in that row, m1, so the detail intent must carry
        // m1.
        row.getChildAt(1).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m1", started.getStringExtra("EXTRA_MANGA_ID"));
    }

    @Test
    public void categoryTapOpensGenresOnThatCategory() {
        RecyclerView row = mBinding.layoutCategory.listItemManga;
        // Reads the third category's shown name before the tap, so it can be compared with the
        // genres tab title.
        String name = TestApp.visibleTexts(row.getChildAt(2)).get(0);
        // The click goes to the item's content_category_item view, not to the row itself.
        row.getChildAt(2).findViewById(R.id.content_category_item).performClick();

        GenresFragment genres = (GenresFragment) mMain.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GenresFragment).findFirst().get();
        ViewPager tabs = genres.getViewDataBinding().categoryContent;
        // The genres pager gets its adapter only once its categories have loaded, so the tabs are
        // read after that.
        TestApp.idleUntil(() -> tabs.getAdapter() != null);
        // Main's pager must have moved to page 1, and the genres pager to the tapped index 2.
        assertEquals(1, ((ViewPager) mMain.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(2, tabs.getCurrentItem());
        assertEquals(name, tabs.getAdapter().getPageTitle(2));
    }

    @Test
    public void refreshWithTheServerDownShowsTheToastAndKeepsTheRows() throws Exception {
        // Snapshot of the row before the failed refresh, compared afterwards.
        List<String> onGoing = ids(mBinding.layoutMangaOnGoing);
        // With the server stopped, the refresh request fails.
        StubServer.stop();

        // setRefreshing does not notify the listener, so the registered OnRefreshListener is read
        // from SwipeRefreshLayout's private mListener field and called directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(mBinding.pullRefresh)).onRefresh();
        // The refreshing state ends when the request finishes, which is the point where the toast
        // has been shown.
        TestApp.idleUntil(() -> !mBinding.pullRefresh.isRefreshing());

        assertTrue(ShadowToast.showedToast(mMain.getString(R.string.toast_no_network)));
        assertEquals(onGoing, ids(mBinding.layoutMangaOnGoing));
    }
}
