/*
 * Tests app start and navigation in Main with Robolectric against the stub server, which setUp
 * starts and tearDown stops. AppLauncher.launchToMain carries the splash through to Main. The
 * online test then fetches each list again through DataManager's download methods and compares its
 * ids with the copy held in the local store. The offline test removes both the server and the
 * active network and expects the splash to close without opening anything. The remaining tests
 * click every bottom-navigation item and check Back handling, the rate prompt, and page content
 * after Main is recreated.
 */
package com.brivaza.mangareader.us.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.brivaza.mangareader.us.AppLauncher;
import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.model.base.BaseData;
import com.brivaza.mangareader.us.data.model.base.BaseResponseList;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.Observable;
import io.reactivex.Single;

/** Issue 7: the splash seeds the store and opens Main; offline it gives up; tabs, Back and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        mApp = RuntimeEnvironment.getApplication();
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void onlineStartOpensDiscoverWithTheServedListsStored() throws Exception {
        Activity main = AppLauncher.launchToMain();

        assertTrue(main instanceof MainActivity);
        // Main opens on pager page 0, the Discover page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        DataManager dm = DataManager.getInstance(mApp);
        // Each download call asks the server again with the offset and size shown; assertStored
        // compares ids as sets, so order and repeats in either list do not matter.
        assertStored(dm.downloadCategoryFromServer(), dm.getListCategory());
        assertStored(dm.downloadPopularMangaFromServer(0, 30), dm.getListMangaPopular());
        assertStored(dm.downloadNewMangaFromServer(0, 10), dm.getListMangaNew());
        assertStored(dm.downloadOnGoingMangaFromServer(0, 10), dm.getListMangaOnGoing());
        assertStored(dm.downloadCompleteMangaFromServer(0, 10), dm.getListMangaComplete());
        assertTrue(dm.getReadStatus());
    }

    @Test
    public void offlineStartWithEmptyStoreToastsAndClosesTheSplash() {
        // Both the server and the active network are removed, so the splash sees no connection and
        // no data.
        StubServer.stop();
        ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.idleUntil(splash::isFinishing);

        assertTrue(ShadowToast.showedToast(mApp.getString(R.string.toast_no_network)));
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void bottomNavigationReachesEveryPageAndBackReturnsToDiscover() throws Exception {
        Activity main = AppLauncher.launchToMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Items are in pager order 0 to 4; the loop starts at 1 because Discover is already
        // selected.
        int[] items = {R.id.navigation_discovers, R.id.navigation_genres, R.id.navigation_search,
                R.id.navigation_library, R.id.navigation_about};

        for (int page = 1; page < items.length; page++) {
            main.findViewById(items[page]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            // Back from any page other than Discover only returns to page 0, without moving the
            // task to the back.
            main.onBackPressed();
            assertEquals(0, pager.getCurrentItem());
            assertFalse(shadowOf(main).isTaskMovedToBack());
        }
        // On Discover the first Back moves the task to the back without finishing. The next Back
        // shows no dialog, and the third Back shows the SweetAlertDialog rate prompt.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mainRecreatedByTheSystemRestoresEveryPage() throws Exception {
        AppLauncher.launchToMain();
        // A second Main is built directly after the launcher run; the wait ensures its pages have
        // drawn text before recreation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idleUntil(() -> !TestApp.visibleTexts(controller.get().getWindow().getDecorView()).isEmpty());

        // recreate() destroys and rebuilds the activity the way a configuration change does, so
        // the pages come back from saved state.
        controller.recreate();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The list is shifted by one, so item index page selects pager page (page + 1) % 5: genres
        // gives 1, and discovers at index 4 gives 5 % 5 = 0.
        int[] items = {R.id.navigation_genres, R.id.navigation_search, R.id.navigation_library, R.id.navigation_about,
                R.id.navigation_discovers};
        for (int page = 0; page < items.length; page++) {
            main.findViewById(items[page]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals((page + 1) % items.length, pager.getCurrentItem());
            assertFalse(TestApp.visibleTexts(pager).isEmpty());
        }
    }

    /** The store holds exactly the (non-empty) list the server serves. */
    private static <T extends BaseData> void assertStored(Single<? extends BaseResponseList<T>> served,
                                                          Observable<? extends List<? extends BaseData>> stored) {
        // blockingGet waits for the download, and an error from it fails the test.
        Set<String> servedIds = idsOf(served.blockingGet().getData());
        // A non-empty check keeps the set equality from passing when both lists are empty.
        assertFalse(servedIds.isEmpty());
        assertEquals(servedIds, idsOf(TestApp.read(stored)));
    }

    private static Set<String> idsOf(List<? extends BaseData> list) {
        // Collecting into a TreeSet removes duplicates and ignores order, so the two id sets
        // compare as plain sets.
        return list.stream().map(BaseData::getId).collect(Collectors.toCollection(TreeSet::new));
    }
}
