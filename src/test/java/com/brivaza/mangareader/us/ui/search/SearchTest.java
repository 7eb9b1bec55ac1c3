/*
 * Tests the Search page, pager page 2 of Main, with Robolectric against the stub server. setUp
 * launches Main through AppLauncher and keeps the SearchFragment binding that every test reads. A
 * search starts either from Discover's field and button or from the Search field's editor action
 * through searchOnSearchPage. Each test waits for the data or error area, then reads the adapter's
 * titles through shownTitles. The tests cover a match with coloured letters, no match, a blank
 * query giving recommendations, and a network failure followed by retry.
 */
package com.brivaza.mangareader.us.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivaza.mangareader.us.AppLauncher;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.model.common.Manga;
import com.brivaza.mangareader.us.databinding.FragmentSearchBinding;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.ui.discovers.DiscoversFragment;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.utils.adapter.MangaSearchAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Searching by title and the recommendations of the Search page (page 2 of Main).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity mMain;
    private FragmentSearchBinding mSearch;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        StubServer.start(StubServer.DEFAULT_PORT);
        mMain = (MainActivity) AppLauncher.launchToMain();
        // get() throws NoSuchElementException if the launched Main holds no SearchFragment.
        mSearch = ((SearchFragment) mMain.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get()).getViewDataBinding();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private List<String> shownTitles() {
        // Entries with a null title are skipped, so the lists compared below contain only titled
        // rows.
        return ((MangaSearchAdapter) mSearch.dataList.getAdapter()).getListMangaData().stream()
                .filter(manga -> manga.getTitle() != null).map(Manga::getTitle).collect(Collectors.toList());
    }

    private void searchOnSearchPage(String text) {
        mSearch.searchMangaEdt.setText(text);
        // Calls the editor action directly with IME_ACTION_SEARCH, as the keyboard's search key
        // would.
        mSearch.searchMangaEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFromDiscoverListsTheTwoTitlesHoldingTheWord() {
        DiscoversFragment discovers = (DiscoversFragment) mMain.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoversFragment).findFirst().get();
        discovers.getViewDataBinding().searchMangaEdt.setText("sky");
        discovers.getViewDataBinding().searchMangaBtn.performClick();
        TestApp.idleUntil(() -> mSearch.dataListArea.getVisibility() == View.VISIBLE);

        assertEquals(Arrays.asList("Blade of the Northern Sky", "Skyward Academy"), shownTitles());
        assertEquals("sky", mSearch.titleSearchKeywordTv.getText().toString());
        // The matching letters of a title ("Sky") are coloured.
        Spanned title = (Spanned) ((TextView) mSearch.dataList.getChildAt(1).findViewById(R.id.name_view_item)).getText();
        // getChildAt(1) is the second row on screen, "Skyward Academy". All coloured spans are
        // joined, so a single match of the keyword "sky" there yields "Sky", the letters in the
        // title's own case.
        String coloured = Arrays.stream(title.getSpans(0, title.length(), ForegroundColorSpan.class))
                .map(span -> title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString())
                .collect(Collectors.joining());
        assertEquals("Sky", coloured);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) mMain.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void noMatchShowsTheNoMangaAreaAndABlankSearchTheRecommendations() {
        ((BottomNavigationView) mMain.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        // The first list must finish loading before searching, so the later visibility waits see
        // the search's result and not the initial load.
        TestApp.idleUntil(() -> mSearch.dataListArea.getVisibility() == View.VISIBLE);

        // Nothing matches "zzz", so the no-data area shows the no_manga_found text, without the
        // retry button that the network failure shows.
        searchOnSearchPage("zzz");
        TestApp.idleUntil(() -> mSearch.noDataErrorArea.getVisibility() == View.VISIBLE);
        assertEquals(mMain.getString(R.string.no_manga_found), mSearch.noDataErrorTv.getText().toString());
        assertEquals(View.GONE, mSearch.noDataErrorBtn.getVisibility());

        // The recommendations are the popular manga of the store after the five of Discover's pager.
        searchOnSearchPage("  ");
        TestApp.idleUntil(() -> mSearch.dataListArea.getVisibility() == View.VISIBLE);
        assertEquals(mMain.getString(R.string.recommend_title), mSearch.titleSearchTv.getText().toString());
        assertEquals(View.GONE, mSearch.titleSearchKeywordTv.getVisibility());
        List<String> titles = shownTitles();
        assertEquals(19, titles.size());
        assertEquals(Arrays.asList("Iron Circuit", "Lantern Keeper", "Tea House on Maple Street"), titles.subList(0, 3));
    }

    @Test
    public void unreachableServerShowsTheToastAndTheRetryArea() throws Exception {
        ((BottomNavigationView) mMain.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        TestApp.idleUntil(() -> mSearch.dataListArea.getVisibility() == View.VISIBLE);
        // The server is stopped only after the first list has loaded, so only the search request
        // fails.
        StubServer.stop();
        searchOnSearchPage("sky");
        TestApp.idleUntil(() -> mSearch.noDataErrorArea.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast(mMain.getString(R.string.toast_no_network)));
        assertEquals(View.VISIBLE, mSearch.noDataErrorBtn.getVisibility());

        // With the server back on the same port, retry reruns the "sky" search and shows the same
        // two titles as the Discover search.
        StubServer.start(StubServer.DEFAULT_PORT);
        mSearch.noDataErrorBtn.performClick();
        TestApp.idleUntil(() -> mSearch.dataListArea.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Blade of the Northern Sky", "Skyward Academy"), shownTitles());
    }
}
