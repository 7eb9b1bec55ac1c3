/*
 * Drives ChapterActivity under Robolectric with StubServer on its default port. Before each test,
 * manga m1 and its chapter rows are stored from the server. open builds the activity with a
 * chapter id extra and runs the main looper until the header shows "n / total", the sign that the
 * pages are loaded. Tests then click the screen's controls, wait with TestApp.idleUntil, and check
 * the header, the pager position, the stored read mode, page count and last page, started intents,
 * dialogs and toasts. Setting read mode 1 through DataManager before opening gives the book
 * (pager) layout instead of the scrolling list.
 */
package com.brivaza.mangareader.us.ui.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.model.local.ImageData;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.utils.adapter.ChapterTypeScrollAdapter;
import com.bumptech.glide.Glide;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The chapter reader (J12): pages, read modes, resume and next chapter, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTest {
    private Application mApp;
    private DataManager mDataManager;

    /**
     * Order matters: reset first, so the store is this test's; then the server, because
     * storeFromServer downloads m1 from it.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        StubServer.start(StubServer.DEFAULT_PORT);
        mApp = RuntimeEnvironment.getApplication();
        mDataManager = DataManager.getInstance(mApp);
        TestApp.storeFromServer("m1");
    }

    /**
     * Stopped after every test so the next setUp can start a server on the same port.
     */
    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Waits for " / " in the header; before the pages arrive the header has no page count.
     */
    private ActivityController<ChapterActivity> open(String chapterId) {
        Intent intent = new Intent(mApp, ChapterActivity.class).putExtra(ChapterActivity.ELEMENT_CHAPTER_ID, chapterId);
        ActivityController<ChapterActivity> controller = Robolectric.buildActivity(ChapterActivity.class, intent).setup();
        TestApp.idleUntil(() -> header(controller.get()).contains(" / "));
        return controller;
    }

    /**
     * The header text, such as "Read chapter 1 (2 / 3)".
     */
    private static String header(ChapterActivity activity) {
        return ((TextView) activity.findViewById(R.id.chapter_option_top_information_tv)).getText().toString();
    }

    /**
     * The pager used in book mode; its item index is the page number minus one.
     */
    private static ViewPager pager(ChapterActivity activity) {
        return activity.findViewById(R.id.chapter_view_type_book_viewpager);
    }

    @Test
    public void openingShowsThePagesInOrderAndRecordsTheChapter() {
        ChapterActivity activity = open("m1c1").get();

        RecyclerView list = activity.findViewById(R.id.chapter_view_type_scroll_recyclerview);
        List<String> urls = ((ChapterTypeScrollAdapter) list.getAdapter()).getListImageData().stream()
                .map(ImageData::getUrl).collect(Collectors.toList());
        assertEquals(Arrays.asList("m1-c1-p1.png", "m1-c1-p2.png", "m1-c1-p3.png"), urls);
        // In scroll mode the lowest partly shown page counts as the current one.
        assertTrue(header(activity), header(activity).matches("Read chapter 1 \\([12] / 3\\)"));
        // The pages fetched from the server are stored with the page count, and the chapter goes into the history.
        TestApp.idleUntil(() -> TestApp.read(mDataManager.getChapterData("m1c1")).getNumberPage() == 3);
        // Opening chapter 1 records it as m1's latest chapter read.
        assertEquals(1f, TestApp.read(mDataManager.getLatestChapterReading("m1")), 0f);
    }

    @Test
    public void bookModeIsStoredAndKeepsThePage() {
        ChapterActivity activity = open("m1c1").get();
        RecyclerView preview = activity.findViewById(R.id.chapter_preview_recyclerview);
        // Opens the page preview, then waits until all three rows are bound and clickable before
        // tapping the third one, page 3.
        activity.findViewById(R.id.chapter_option_bottom_preview_button).performClick();
        TestApp.idleUntil(() -> preview.getChildCount() == 3 && preview.getChildAt(2).hasOnClickListeners());
        preview.getChildAt(2).performClick();

        activity.findViewById(R.id.chapter_option_bottom_setting_button).performClick();
        activity.findViewById(R.id.chapter_option_setting_read_mode_book_tv).performClick();
        // After the switch to book mode, the pager must land on index 2, the page chosen in the
        // preview.
        TestApp.idleUntil(() -> pager(activity).getCurrentItem() == 2);

        assertEquals(1, mDataManager.getReadMode());
        assertTrue(header(activity), header(activity).endsWith("(3 / 3)"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void previewRowBoundAgainWhileLoadingOpensItsNewPage() {
        // Book mode is set before opening, so a preview tap moves the pager.
        mDataManager.setReadMode(1);
        ChapterActivity activity = open("m1c1").get();
        TestApp.idleUntil(() -> pager(activity).getAdapter() != null);
        RecyclerView preview = activity.findViewById(R.id.chapter_preview_recyclerview);
        activity.findViewById(R.id.chapter_option_bottom_preview_button).performClick();
        TestApp.idleUntil(() -> preview.getChildCount() == 3 && preview.getChildAt(0).hasOnClickListeners()
                && preview.getChildAt(1).hasOnClickListeners() && preview.getChildAt(2).hasOnClickListeners());

        // With the thumbnails out of Glide's memory the first row loads page 2 anew, and while that
        // load runs the row is bound to page 3, as on recycling.
        for (int i = 0; i < 3; i++) {
            // Clears each thumbnail's Glide target and then the memory cache, so binding has to
            // start a fresh load instead of finishing at once from memory.
            Glide.with(activity).clear((View) preview.getChildAt(i).findViewById(R.id.image_view_item));
        }
        Glide.get(mApp).clearMemory();
        RecyclerView.ViewHolder row = preview.findViewHolderForAdapterPosition(0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) preview.getAdapter();
        // Binds the row to page 2 and right away to page 3, so the first load is still running
        // when the row changes.
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 2);
        ImageView image = row.itemView.findViewById(R.id.image_view_item);
        // Waits for a thumbnail to arrive before tapping the row.
        TestApp.idleUntil(() -> image.getDrawable() != null);
        row.itemView.performClick();

        // The tap must open the row's latest binding, page 3 (index 2), not the page whose load
        // started first.
        TestApp.idleUntil(() -> pager(activity).getCurrentItem() == 2);
    }

    @Test
    public void resumeLandsOnTheStoredPage() {
        // Six pages stored for the chapter, read from the store in book mode.
        List<ImageData> pages = new ArrayList<>();
        // Six pages whose urls cycle through the server's three images: i % 3 + 1 gives 1, 2, 3,
        // 1, 2, 3.
        for (int i = 0; i < 6; i++) {
            ImageData page = new ImageData();
            page.setId("m1c1p" + i);
            page.setChapterId("m1c1");
            page.setNumber(i);
            page.setUrl("m1-c1-p" + (i % 3 + 1) + ".png");
            pages.add(page);
        }
        TestApp.read(mDataManager.saveListImageChapter(pages));
        mDataManager.setReadMode(1);

        ActivityController<ChapterActivity> first = open("m1c1");
        TestApp.idleUntil(() -> pager(first.get()).getAdapter() != null);
        // Moves to index 5, the sixth page, and waits until the store records 5 as the last page
        // read.
        pager(first.get()).setCurrentItem(5);
        TestApp.idleUntil(() -> TestApp.read(mDataManager.getChapterData("m1c1")).getLastPageRead() == 5);
        // Closing the first activity fully means the second open starts fresh from the store.
        first.pause().stop().destroy();

        ChapterActivity activity = open("m1c1").get();
        // On reopening, the screen starts on page 1 and shows a dialog offering to resume; the
        // stored index 5 appears to the user as "page 6."
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(header(activity), header(activity).endsWith("(1 / 6)"));
        assertTrue(TestApp.visibleTexts(dialog.getWindow().getDecorView()).toString().contains("page 6."));
        // Confirming jumps the pager to index 5, and the header turns to (6 / 6).
        dialog.findViewById(R.id.confirm_button).performClick();
        TestApp.idleUntil(() -> pager(activity).getCurrentItem() == 5);
        assertTrue(header(activity), header(activity).endsWith("(6 / 6)"));
    }

    @Test
    public void nextOpensTheNextChapterAndTheLastOneSaysSo() {
        ChapterActivity activity = open("m1c1").get();
        // Next in chapter 1 starts a new ChapterActivity for m1c2 and finishes the current one.
        activity.findViewById(R.id.chapter_option_bottom_next_chapter_button).performClick();
        Intent[] next = new Intent[1];
        TestApp.idleUntil(() -> (next[0] = shadowOf(mApp).getNextStartedActivity()) != null);
        assertEquals("m1c2", next[0].getStringExtra(ChapterActivity.ELEMENT_CHAPTER_ID));
        assertTrue(activity.isFinishing());

        // m1c3 (number 2.5) is the last chapter; in book mode its last page shows the Next button.
        mDataManager.setReadMode(1);
        ChapterActivity last = open("m1c3").get();
        TestApp.idleUntil(() -> pager(last).getAdapter() != null);
        // Index 2 is the chapter's last page; the looper runs so the page change settles before
        // the button is tapped.
        pager(last).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        last.findViewById(R.id.chapter_next_btn_for_book_area).performClick();
        String lastPage = mApp.getString(R.string.get_next_page_error_last_page);
        TestApp.idleUntil(() -> ShadowToast.showedToast(lastPage));
        // On the last chapter nothing is started and the screen stays open; only the last-page
        // toast appears.
        assertFalse(last.isFinishing() || shadowOf(mApp).getNextStartedActivity() != null);

        // A second tap says so once more, not once for each tap so far.
        int toasts = ShadowToast.shownToastCount();
        last.findViewById(R.id.chapter_next_btn_for_book_area).performClick();
        // Runs the looper for a second of wall time, so any extra toasts from earlier taps would
        // show before the count is checked.
        long settled = System.currentTimeMillis() + 1000;
        TestApp.idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void missingOrUnknownChapterClosesWithAToast() {
        // With no chapter id, the toast and finish happen during setup itself; the assert follows
        // with no idling.
        ChapterActivity noId = Robolectric.buildActivity(ChapterActivity.class, new Intent(mApp, ChapterActivity.class)).setup().get();
        assertTrue(ShadowToast.showedToast(mApp.getString(R.string.toast_system_issue)));
        assertTrue(noId.isFinishing());

        // An unknown id fails only when the load returns, so the test waits for finishing and then
        // checks for the no-network toast.
        Intent intent = new Intent(mApp, ChapterActivity.class).putExtra(ChapterActivity.ELEMENT_CHAPTER_ID, "nope");
        ChapterActivity unknown = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        TestApp.idleUntil(unknown::isFinishing);
        assertTrue(ShadowToast.showedToast(mApp.getString(R.string.toast_no_network)));
    }
}
