/*
 * Drives DetailActivity under Robolectric, opened with EXTRA_MANGA_ID, against StubServer, with
 * the singletons reset before each test. storeManga stores the server's copy of a manga under a
 * different title, so a test can tell whether the screen took the stored or the server's data.
 * open waits until the chapter list has items and the read button text starts with the
 * manga_read_chapter string, then switches to the chapter tab. shownChapters binds every adapter
 * position into a fresh holder, so rows off screen are read too. The tests cover title, category,
 * chapter order, unknown and empty manga, favourites, the read-status gate and chapter search.
 */
package com.brivaza.mangareader.us.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brivaza.mangareader.us.TestApp.read;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.model.local.MangaData;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.ui.chapter.ChapterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** DetailActivity opened with EXTRA_MANGA_ID, against the stand-in server (issue 10, J8-J11). */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        // The reset comes before the server starts, so every DataManager the test reaches belongs
        // to this test's application.
        TestApp.reset();
        mApp = RuntimeEnvironment.getApplication();
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Looked up on each call, which after reset returns this test's instance.
     */
    private DataManager data() {
        return DataManager.getInstance(mApp);
    }

    /** Stores the server's copy of the manga under another title, so the screen shows which it used. */
    private void storeManga(String id, String title) {
        // Takes the first manga of the server's detail reply before retitling it.
        MangaData manga = data().downloadMangaDetailFromServer(id).blockingGet().getData().get(0);
        manga.setTitle(title);
        read(data().saveListMangaData(Collections.singletonList(manga)));
    }

    /** Opens the detail of mangaId, waits for its chapters and shows the Chapter tab. */
    private DetailActivity open(String mangaId) {
        Intent intent = new Intent(mApp, DetailActivity.class).putExtra(DetailActivity.EXTRA_MANGA_ID, mangaId);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        TextView readButton = activity.findViewById(R.id.option_read_chapter_tv);
        // Both conditions are needed: chapters loaded, and the read button updated from its
        // initial text.
        TestApp.idleUntil(() -> chapterList(activity).getAdapter().getItemCount() > 0
                && readButton.getText().toString().startsWith(activity.getString(R.string.manga_read_chapter)));
        activity.findViewById(R.id.select_chapter_button).performClick();
        // Idles so the tab switch and the list's layout happen before the caller reads rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView chapterList(DetailActivity activity) {
        return activity.findViewById(R.id.content_chapter_list);
    }

    @SuppressWarnings("unchecked")
    private static List<String> shownChapters(DetailActivity activity) {
        // The rows as the list binds them, all of them (the screen shows only the first few).
        RecyclerView list = chapterList(activity);
        // Creates a holder with the list as parent for each position, so every row is bound, not
        // only those laid out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            numbers.add(((TextView) row.itemView.findViewById(R.id.chapter_title_tv)).getText().toString());
        }
        return numbers;
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void storedMangaShowsItsTitleAndTheServersChaptersInOrder() {
        // The stored title must win over the server's, while the chapters still come from the
        // server.
        storeManga("m1", "Stored title");

        DetailActivity activity = open("m1");

        assertEquals("Stored title", text(activity, R.id.manga_name));
        // Chapters appear in number order, 2.5 after 2. Their ids are sorted before comparing,
        // since the store's order is not what is being tested.
        assertEquals(Arrays.asList("1", "2", "2.5"), shownChapters(activity));
        assertEquals(Arrays.asList("m1c1", "m1c2", "m1c3"), read(data().getListChapter("m1")).stream()
                .map(chapter -> chapter.getId()).sorted().collect(Collectors.toList()));
    }

    @Test
    public void oneCategoryFollowedByACommaShowsAlone() {
        MangaData manga = data().downloadMangaDetailFromServer("m1").blockingGet().getData().get(0);
        // A trailing comma must not produce an empty category after "Action".
        manga.setCategories("Action,");
        read(data().saveListMangaData(Collections.singletonList(manga)));

        assertEquals("Action", text(open("m1"), R.id.manga_category));
    }

    /**
     * m3 is not in the store before opening, so the screen must fetch it, show it and store it.
     */
    @Test
    public void mangaOnlyOnTheServerIsFetchedStoredAndShown() {
        DetailActivity activity = open("m3");

        assertEquals("The Clockwork Detective", text(activity, R.id.manga_name));
        assertEquals(Arrays.asList("1", "2"), shownChapters(activity));
        assertEquals("The Clockwork Detective", read(data().getMangaData("m3")).getTitle());
    }

    @Test
    public void mangaWithNoChaptersOnTheServerShowsTheNoChapterArea() {
        // Built directly rather than through open, which would wait forever for chapters that
        // never come.
        Intent intent = new Intent(mApp, DetailActivity.class).putExtra(DetailActivity.EXTRA_MANGA_ID, "m13");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

        TestApp.idleUntil(() -> activity.findViewById(R.id.no_data_error_area).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_chapter), text(activity, R.id.no_data_error_tv));
        // An empty chapter list from a working server is not a network error, so no network toast.
        assertFalse(ShadowToast.showedToast(mApp.getString(R.string.toast_no_network)));
    }

    /**
     * An id the server does not know gives the system-issue toast and closes the screen.
     */
    @Test
    public void mangaTheServerDoesNotKnowShowsTheSystemToastAndCloses() {
        Intent intent = new Intent(mApp, DetailActivity.class).putExtra(DetailActivity.EXTRA_MANGA_ID, "nope");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

        TestApp.idleUntil(activity::isFinishing);
        assertTrue(ShadowToast.showedToast(mApp.getString(R.string.toast_system_issue)));
    }

    @Test
    public void favouriteOnPutsTheMangaInTheFavouritesList() {
        storeManga("m1", "Stored title");
        DetailActivity activity = open("m1");

        activity.findViewById(R.id.option_add_favourite).performClick();
        // The favourite button's label turns to manga_added_to_favourite once the like is saved.
        TestApp.idleUntil(() -> text(activity, R.id.option_add_favourite_tv)
                .equals(activity.getString(R.string.manga_added_to_favourite)));

        List<MangaData> favourites = read(data().getListFavouriteManga());
        // Only m1 is liked, so the favourites list holds it alone.
        assertEquals(Collections.singletonList("m1"), favourites.stream().map(MangaData::getId).collect(Collectors.toList()));
    }

    @Test
    public void readingWithTheReadStatusOnStartsTheChapter() {
        data().setReadStatus(true);
        DetailActivity activity = open("m1");

        // Row 1 is chapter m1c2; with reading allowed, the tap starts ChapterActivity for it at
        // once.
        chapterList(activity).getChildAt(1).performClick();

        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), started.getComponent().getClassName());
        // The extra key is given as a literal here and must match ChapterActivity's
        // ELEMENT_CHAPTER_ID.
        assertEquals("m1c2", started.getStringExtra("ELEMENT_CHAPTER_ID"));
    }

    @Test
    public void readingWithTheReadStatusOffShowsTheDialogAndStartsNothing() {
        data().setReadStatus(false);
        DetailActivity activity = open("m1");

        // With reading disabled, the read button only shows the can_not_read_this_book dialog.
        activity.findViewById(R.id.option_read_chapter).performClick();

        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.can_not_read_this_book), dialog.getContentText());
        assertNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void chapterSearchScrollsToTheNumberAndRefusesEmptyOrUnknownInput() throws InterruptedException {
        DetailActivity activity = open("m1");
        // The read button's chapter is scrolled to 400 ms after it arrives; let that happen first.
        Thread.sleep(600);
        RecyclerView list = chapterList(activity);
        // A 1-pixel list holds a single row, so after a search the row scrolled to is the first
        // visible one.
        list.getLayoutParams().height = 1;
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.search_chapter_btn).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());

        // Empty input shows please_input_search_chapter followed by a space and the empty input.
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.please_input_search_chapter) + " "));

        input.setText("abc");
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // A number that matches no chapter shows the input after the message and leaves the dialog
        // open for another try.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.can_not_search_chapter) + " abc"));
        assertTrue(dialog.isShowing());

        input.setText("2.5");
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 2.5 is the third chapter, so position 2 becomes the first visible row.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * Depth-first search for the first EditText under view; returns null if there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
