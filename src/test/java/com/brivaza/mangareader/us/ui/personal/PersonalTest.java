/*
 * Tests the Personal page, which is reached through Main's navigation_about item, with Robolectric
 * and the stub server. openPersonal builds Main, switches pages and returns the resumed
 * PersonalFragment found by personalOf. openDialog taps the header and returns the view of the
 * UpdateInfoDialog it adds as the first child fragment. The tests fill that dialog and check the
 * toast, the stored UserData and the header texts and avatar through assertHeader. Other tests
 * check the rate option's store intent and that one section header shows and hides only its own
 * rows.
 */
package com.brivaza.mangareader.us.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.TestApp;
import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.model.local.UserData;
import com.brivaza.mangareader.us.stubserver.StubServer;
import com.brivaza.mangareader.us.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Issue 14: the Personal page's profile, rate option and collapsible sections. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        TestApp.reset();
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void submittedProfileShowsInHeaderAndIsReadBackAfterRestart() throws Exception {
        PersonalFragment personal = openPersonal();
        // The name is typed with surrounding spaces, yet assertHeader expects "Aiko", so the saved
        // name is trimmed.
        View dialog = openDialog(personal);
        ((EditText) dialog.findViewById(R.id.about_us_name_edt)).setText(" Aiko ");
        ((EditText) dialog.findViewById(R.id.about_us_birth_edt)).setText("1995");
        dialog.findViewById(R.id.about_us_gender_select_female).performClick();
        // Avatar option 3 is the one assertHeader expects to show as R.drawable.avatar_nami.
        dialog.findViewById(R.id.about_us_avatar_image_3).performClick();
        dialog.findViewById(R.id.submit_info_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast(mApp.getString(R.string.save_user_info_successful)));
        // No child fragments remain, meaning the dialog was dismissed after a successful save.
        assertTrue(personal.getChildFragmentManager().getFragments().isEmpty());
        assertHeader(personal.requireView());

        // After the reset a new Main is built, so the header values must come from the store
        // rather than from the old views.
        TestApp.reset();
        assertHeader(openPersonal().requireView());
    }

    @Test
    public void dialogOpenWhenTheSystemRecreatesMainStillSubmits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.navigation_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        openDialog(personalOf(controller.get()));

        // Recreation replaces the activity and its fragments, so the Personal page is looked up
        // again; the open dialog must be restored as its first child fragment.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PersonalFragment personal = personalOf(controller.get());
        View dialog = ((UpdateInfoDialog) personal.getChildFragmentManager().getFragments().get(0)).requireView();
        ((EditText) dialog.findViewById(R.id.about_us_name_edt)).setText("Aiko");
        ((EditText) dialog.findViewById(R.id.about_us_birth_edt)).setText("1995");
        dialog.findViewById(R.id.about_us_gender_select_female).performClick();
        dialog.findViewById(R.id.about_us_avatar_image_3).performClick();
        dialog.findViewById(R.id.submit_info_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The submit on the restored dialog still updates the header of the new Personal page.
        assertHeader(personal.requireView());
    }

    @Test
    public void blankNameShowsToastAndStoresNothing() {
        PersonalFragment personal = openPersonal();
        View dialog = openDialog(personal);
        ((EditText) dialog.findViewById(R.id.about_us_name_edt)).setText("   ");
        ((EditText) dialog.findViewById(R.id.about_us_birth_edt)).setText("1995");
        // The name holds only spaces, so submit must refuse it even though a birth year is filled
        // in.
        dialog.findViewById(R.id.submit_info_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast(mApp.getString(R.string.please_input_user_name)));
        // The dialog stays open after the refusal.
        assertTrue(dialog.isShown());
        UserData stored = DataManager.getInstance(mApp).getUserData();
        // The store keeps its defaults, "User Name" and birth year -1, and the header still shows
        // that default name.
        assertEquals("User Name", stored.getUserName());
        assertEquals(-1, stored.getBirthYear());
        assertEquals("User Name", text(personal.requireView(), R.id.head_user_info_name_tv));
    }

    @Test
    public void rateOptionOpensTheStorePageOfTheApp() {
        openPersonal().requireView().findViewById(R.id.option_rating_app).performClick();

        // The rate option fires an ACTION_VIEW intent for the market URI built from this package
        // name, and records that rating is done.
        Intent market = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + mApp.getPackageName(), market.getDataString());
        assertTrue(DataManager.getInstance(mApp).checkRatingUsDone());
    }

    @Test
    public void sectionHeaderTogglesItsRows() {
        View page = openPersonal().requireView();
        View about = page.findViewById(R.id.option_about_us);
        int[] rows = {R.id.option_about_us_name_app, R.id.option_about_us_version_app,
                R.id.option_about_us_develop_app, R.id.option_about_us_guideline};

        // The About section's rows start hidden, and each click on its header flips all four of
        // them.
        assertVisibility(page, rows, View.GONE);
        about.performClick();
        assertVisibility(page, rows, View.VISIBLE);
        // Rows of other sections keep their own visibility: the wallpaper suggestion stays shown
        // and the tip row stays hidden.
        assertVisibility(page, new int[]{R.id.option_app_suggestion_wallpaper}, View.VISIBLE);
        assertVisibility(page, new int[]{R.id.option_about_tip_trick_1}, View.GONE);
        about.performClick();
        assertVisibility(page, rows, View.GONE);
    }


    /** Starts Main as the app does and switches to the Personal page with its bottom navigation. */
    private static PersonalFragment openPersonal() {
        // Main is built directly, without the splash, relying on the state left by reset and the
        // running server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return personalOf(main);
    }

    private static PersonalFragment personalOf(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only the resumed PersonalFragment counts as the page on screen; when none is resumed
            // an AssertionError ends the test.
            if (fragment instanceof PersonalFragment && fragment.isResumed()) {
                return (PersonalFragment) fragment;
            }
        }
        throw new AssertionError("Personal page not shown");
    }

    private static View openDialog(PersonalFragment personal) {
        personal.requireView().findViewById(R.id.head_user_info_add_info_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the dialog is the first child fragment of the Personal page; get(0) throws if
        // the tap added none.
        return ((UpdateInfoDialog) personal.getChildFragmentManager().getFragments().get(0)).requireView();
    }

    private void assertHeader(View page) {
        // The birth line is the about_us_born string, a space, then the year, so 1995 shows as
        // that string followed by " 1995".
        assertEquals(Arrays.asList("Aiko", mApp.getString(R.string.about_us_born) + " 1995",
                        mApp.getString(R.string.about_us_gender_female)),
                Arrays.asList(text(page, R.id.head_user_info_name_tv), text(page, R.id.head_user_info_birth_tv),
                        text(page, R.id.head_user_info_sex_tv)));
        ImageView avatar = page.findViewById(R.id.header_user_info_img);
        // getCreatedFromResId checks which drawable resource the header avatar was loaded from.
        assertEquals(R.drawable.avatar_nami, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    private static String text(View page, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void assertVisibility(View page, int[] ids, int visibility) {
        for (int id : ids) {
            assertEquals(visibility, page.findViewById(id).getVisibility());
        }
    }
}
