/*
 * Maps each font style to its asset path and applies the typeface through setTypeface. That method
 * loads each path at most once into a static cache shared by all callers.
 */
package com.brivaza.mangareader.us.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets typefaces from the fonts in assets/fonts. Each one is created once and then reused.
 */
public class FontUtils {

    /**
     * Keyed by asset path; it is a plain HashMap, so it is only touched inside the synchronized
     * setTypeface.
     */
    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    public static void setFont(TextView view, AssetManager assets) {
        setTypeface(view, assets, "fonts/Regular.ttf");
    }

    public static void setFontBold(TextView view, AssetManager assets) {
        setTypeface(view, assets, "fonts/Bold.ttf");
    }

    public static void setFontItalic(TextView view, AssetManager assets) {
        setTypeface(view, assets, "fonts/Italic.ttf");
    }

    public static void setFontBoldItalic(TextView view, AssetManager assets) {
        setTypeface(view, assets, "fonts/BoldItalic.ttf");
    }

    public static void setFontThin(TextView view, AssetManager assets) {
        setTypeface(view, assets, "fonts/Thin.ttf");
    }

    public static void setFontThinItalic(TextView view, AssetManager assets) {
        setTypeface(view, assets, "fonts/ThinItalic.ttf");
    }

    public static void setFontGreatVibes(TextView view, AssetManager assets) {
        setTypeface(view, assets, "fonts/GreatVibes-Regular.ttf");
    }

    /**
     * Synchronized on the class so two threads cannot both miss the cache and create the same
     * typeface.
     */
    private static synchronized void setTypeface(TextView view, AssetManager assets, String path) {
        Typeface typeface = sTypefaces.get(path);
        if (typeface == null) {
            // If the asset is missing, createFromAsset throws, nothing is cached and the view
            // keeps its old typeface.
            typeface = Typeface.createFromAsset(assets, path);
            sTypefaces.put(path, typeface);
        }
        view.setTypeface(typeface);
    }
}
