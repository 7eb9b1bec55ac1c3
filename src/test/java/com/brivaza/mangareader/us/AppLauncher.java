package com.brivaza.mangareader.us;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.viewpager.widget.ViewPager;

import com.brivaza.mangareader.us.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app, with Robolectric as its host: starts the manifest's launcher activity with
 * the stand-in server running, runs the main looper until the main screen is up and prints what
 * that screen shows. Run it with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity main = launchToMain();
            System.out.println("Activity: " + main.getClass().getName());
            System.out.println("Page: " + ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
            System.out.println("Shows: " + TestApp.visibleTexts(main.getWindow().getDecorView()));
        } finally {
            StubServer.stop();
        }
    }

    /** Starts the launcher activity the manifest names and returns the main screen it opens. */
    public static Activity launchToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Robolectric.buildActivity(type, launcher).setup();
        Intent[] next = new Intent[1];
        TestApp.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        TestApp.idleUntil(() -> !TestApp.visibleTexts(main.getWindow().getDecorView()).isEmpty());
        return main;
    }
}
