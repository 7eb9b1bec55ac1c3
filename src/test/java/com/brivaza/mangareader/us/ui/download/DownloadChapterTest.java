/*
 * Drives DownloadChapterActivity for manga m1 under Robolectric, with the StubServer serving
 * chapter pages, and checks the page files and download marks it leaves. setUp grants storage
 * permissions and reports an active Wi-Fi network, then stores m1 from the server before any test
 * opens the screen. open builds the activity and waits for its list. startDownload ticks rows and
 * confirms, then returns the progress dialog whose alert type the tests poll. Results are read
 * back through DataManager and from page files under the app's private MangaReader directory.
 */
package com.brivaza.mangareader.us.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.brivaza.mangareader.us.TestApp.read;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.model.local.ChapterData;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.utils.adapter.DownloadChapterAdapter;
import com.brivaza.mangareader.us.utils.adapter.DownloadChapterViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * DownloadChapterActivity opened with EXTRA_MANGA_ID for a manga whose chapters are stored, as
 * Detail leaves them, against the stand-in server (issue 12, J14-J15).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadChapterTest {
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        mApp = RuntimeEnvironment.getApplication();
        StubServer.start(StubServer.DEFAULT_PORT);
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        data().setReadStatus(true);
        // m1 is stored before any activity opens, so its list has rows to show.
        TestApp.storeFromServer("m1");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private DataManager data() {
        return DataManager.getInstance(mApp);
    }

    private DownloadChapterActivity open() {
        Intent intent = new Intent(mApp, DownloadChapterActivity.class).putExtra(DownloadChapterActivity.EXTRA_MANGA_ID, "m1");
        DownloadChapterActivity activity = Robolectric.buildActivity(DownloadChapterActivity.class, intent).setup().get();
        // Returns only once at least one row is laid out, so callers can click rows by adapter
        // position.
        TestApp.idleUntil(() -> list(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView list(DownloadChapterActivity activity) {
        return activity.findViewById(R.id.data_list);
    }

    /** Ticks the rows (chapters 1, 2, 2.5 in order), taps Download and confirms; returns the progress dialog. */
    private static SweetAlertDialog startDownload(DownloadChapterActivity activity, int... rows) {
        for (int row : rows) {
            // Each tick runs on the main looper before the next one, so the chosen state is
            // settled when Download is tapped.
            list(activity).findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.option_download).performClick();
        // Confirming starts the download at once; the looper is left for the caller to run.
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // After confirming, the latest dialog is the progress one; its alert type changes in place
        // as the download ends.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Confirms whichever dialog is latest, such as a success result or a delete prompt, then runs
     * pending main-thread work.
     */
    private static void confirm() {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> downloadedIds() {
        // Sorted so comparisons do not depend on the order the store returns chapters in.
        return read(data().getListDownloadedChapter()).stream().map(ChapterData::getId).sorted().collect(Collectors.toList());
    }

    private File page(String chapterId, int number) {
        // Pages are stored as number.png under the manga and chapter folders; for example, page 1
        // of m1c2 is m1/m1c2/1.png.
        return new File(mApp.getDir("MangaReader", Context.MODE_PRIVATE), "m1/" + chapterId + "/" + number + ".png");
    }

    @Test
    public void downloadingTwoChaptersWritesEveryPageAndMarksThemDownloaded() {
        DownloadChapterActivity activity = open();

        // Rows 0 and 1 are chapters 1 and 2, with ids m1c1 and m1c2.
        SweetAlertDialog progress = startDownload(activity, 0, 1);
        // The dialog leaves PROGRESS_TYPE when the download ends, whether it succeeded or failed.
        TestApp.idleUntil(() -> progress.getAlertType() != SweetAlertDialog.PROGRESS_TYPE);

        assertEquals(SweetAlertDialog.SUCCESS_TYPE, progress.getAlertType());
        // m1c1 has three pages and m1c2 has two; a length above zero rules out empty files as well
        // as missing ones.
        for (File file : Arrays.asList(page("m1c1", 1), page("m1c1", 2), page("m1c1", 3), page("m1c2", 1), page("m1c2", 2))) {
            assertTrue(file + " exists", file.length() > 0);
        }
        // The download marks may be saved after the dialog changes, so they are polled on their
        // own.
        TestApp.idleUntil(() -> downloadedIds().size() == 2);
        assertEquals(Arrays.asList("m1c1", "m1c2"), downloadedIds());
    }

    @Test
    public void cancellingStopsTheDownloadAndEndsTheDialog() {
        DownloadChapterActivity activity = open();

        SweetAlertDialog progress = startDownload(activity, 0, 1);
        // Cancel is pressed before the looper runs, while the download is still in progress.
        progress.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        TestApp.idleUntil(() -> progress.getAlertType() != SweetAlertDialog.PROGRESS_TYPE);

        assertEquals(activity.getString(R.string.download_fail_title), progress.getTitleText());
        assertEquals(Collections.emptyList(), downloadedIds());
        assertFalse(page("m1c2", 1).exists());
    }

    @Test
    public void downloadWithNothingTickedShowsTheToast() {
        DownloadChapterActivity activity = open();

        // Nothing is ticked, and only the toast is checked.
        activity.findViewById(R.id.option_download).performClick();

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.download_chapter_please_select_chapter)));
    }

    @Test
    public void deletingADownloadedChapterRemovesItsFilesAndItsMark() {
        DownloadChapterActivity activity = open();
        SweetAlertDialog progress = startDownload(activity, 0, 1);
        // Waits for both the success dialog and both marks, so the delete acts on a finished
        // download.
        TestApp.idleUntil(() -> progress.getAlertType() == SweetAlertDialog.SUCCESS_TYPE && downloadedIds().size() == 2);
        // Dismisses the success dialog before the delete prompt opens.
        confirm();

        // On a downloaded row the select area opens a delete prompt, which the following confirm
        // accepts.
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chapter_select_area).performClick();
        confirm();
        // The success toast is the signal that the delete has finished.
        TestApp.idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.delete_success_text)));

        assertFalse(page("m1c1", 1).exists());
        assertTrue(page("m1c2", 1).exists());
        assertEquals(Collections.singletonList("m1c2"), downloadedIds());
        // After the delete, the latest dialog must not be left showing progress.
        assertNotEquals(SweetAlertDialog.PROGRESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
    }

    @Test
    public void selectAreaOfARowRecycledFromADownloadedOneTicksItsChapter() {
        DownloadChapterActivity activity = open();
        SweetAlertDialog progress = startDownload(activity, 0);
        TestApp.idleUntil(() -> progress.getAlertType() == SweetAlertDialog.SUCCESS_TYPE && downloadedIds().size() == 1);
        confirm();
        // Kept so the test can show later that tapping the rebound row opened no new dialog.
        Dialog shown = ShadowDialog.getLatestDialog();

        // The downloaded row's holder is bound again to the undownloaded chapter 2.5, as on recycling.
        RecyclerView.ViewHolder row = list(activity).findViewHolderForAdapterPosition(0);
        ((DownloadChapterAdapter) list(activity).getAdapter()).bindViewHolder((DownloadChapterViewHolder) row, 2);
        // The select area must now act for chapter 2.5 by ticking it, not offer to delete chapter
        // 1.
        row.itemView.findViewById(R.id.chapter_select_area).performClick();

        // Only index 2, chapter 2.5, is chosen; the downloaded chapter 1 at index 0 stays
        // unticked.
        assertEquals(Arrays.asList(false, false, true), ((DownloadChapterAdapter) list(activity).getAdapter()).getChosenList());
        // The same dialog instance means no delete prompt was opened.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchingAWordShowsTheNotFoundToastAndKeepsTheScreen() {
        DownloadChapterActivity activity = open();

        ((EditText) activity.findViewById(R.id.search_chapter_edt)).setText("abc");
        // A word that matches no chapter gives the not-found toast, and the activity must stay
        // open rather than finish.
        activity.findViewById(R.id.search_chapter_btn).performClick();

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.download_chapter_can_not_find)));
        assertFalse(activity.isFinishing());
    }
}
