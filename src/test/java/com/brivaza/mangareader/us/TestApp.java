package com.brivaza.mangareader.us;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.brivaza.mangareader.us.data.DataManager;
import com.brivaza.mangareader.us.data.local.database.DatabaseHelper;
import com.brivaza.mangareader.us.data.local.preferences.PreferencesHelper;
import com.brivaza.mangareader.us.data.remote.ApiHelper;
import com.brivaza.mangareader.us.ui.base.BaseCounting;
import com.brivaza.mangareader.us.ui.chapter.ChapterOptionManager;
import com.brivaza.mangareader.us.ui.mangabycategory.ShowOfflineModeManager;
import com.brivaza.mangareader.us.utils.AdsShowCountManager;
import com.brivaza.mangareader.us.utils.image.PictureDownloader;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Test helper: gives each test the app's process-wide singletons afresh, tied to the test's own
 * application (under Robolectric they would outlive it), and runs the main looper until a
 * condition holds.
 */
public final class TestApp {
    private TestApp() {
    }

    public static void reset() throws IllegalAccessException {
        Class<?>[] singletons = {ViewModelProvider.AndroidViewModelFactory.class, DataManager.class,
                DatabaseHelper.class, PreferencesHelper.class, ApiHelper.class, AdsShowCountManager.class,
                BaseCounting.class, ChapterOptionManager.class, ShowOfflineModeManager.class, PictureDownloader.class};
        for (Class<?> type : singletons) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Reads the store off the main thread, the test's thread, which Room refuses. */
    public static <T> T read(Observable<T> query) {
        return query.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Stores a manga and its chapter rows from the server, as Detail does. */
    public static void storeFromServer(String mangaId) {
        DataManager data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        read(data.saveListMangaData(data.downloadMangaDetailFromServer(mangaId).blockingGet().getData()));
        read(data.saveListChapter(data.downloadChapterFromServer(mangaId).blockingGet().getData()));
    }

    /** Runs the main looper, with its clock, until done holds; fails after 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under root, in view order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
