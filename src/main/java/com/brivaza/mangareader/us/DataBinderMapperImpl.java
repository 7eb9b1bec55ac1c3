/*
 * Resolves Android data-binding classes for fourteen layouts of this app. A call to getDataBinder
 * first turns the layout resource id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal the matching
 * "layout/<name>_0" string before it builds that layout's binding. getLayoutId goes the other way,
 * from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString names binding ids
 * through InnerBrLookup. These tables are static and filled once, and collectDependencies adds the
 * base-adapters mapper so the framework can resolve that library's bindings too.
 */
package com.brivaza.mangareader.us;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivaza.mangareader.us.databinding.ActivityChapterBindingImpl;
import com.brivaza.mangareader.us.databinding.ActivityDownloadChapterBindingImpl;
import com.brivaza.mangareader.us.databinding.ActivityListMangaBindingImpl;
import com.brivaza.mangareader.us.databinding.ActivityMangaDetailBindingImpl;
import com.brivaza.mangareader.us.databinding.ActivitySplashBindingImpl;
import com.brivaza.mangareader.us.databinding.FragmentAboutUsBindingImpl;
import com.brivaza.mangareader.us.databinding.FragmentDiscoversBindingImpl;
import com.brivaza.mangareader.us.databinding.FragmentGenresBindingImpl;
import com.brivaza.mangareader.us.databinding.FragmentLibraryBindingImpl;
import com.brivaza.mangareader.us.databinding.FragmentMangaByCategoryBindingImpl;
import com.brivaza.mangareader.us.databinding.FragmentMangaByFilterBindingImpl;
import com.brivaza.mangareader.us.databinding.FragmentMangaByLibraryBindingImpl;
import com.brivaza.mangareader.us.databinding.FragmentSearchBindingImpl;
import com.brivaza.mangareader.us.databinding.ListMangaLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so each method depends only on its arguments and the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The internal constants start at 1 because SparseIntArray.get returns 0 for an absent key, so
     * 0 has to stay free to mean "not a layout of this mapper".
     */
    private static final int LAYOUT_ACTIVITYCHAPTER = 1;
    private static final int LAYOUT_ACTIVITYDOWNLOADCHAPTER = 2;
    private static final int LAYOUT_ACTIVITYLISTMANGA = 3;
    private static final int LAYOUT_ACTIVITYMANGADETAIL = 4;
    private static final int LAYOUT_ACTIVITYSPLASH = 5;
    private static final int LAYOUT_FRAGMENTABOUTUS = 6;
    private static final int LAYOUT_FRAGMENTDISCOVERS = 7;
    private static final int LAYOUT_FRAGMENTGENRES = 8;
    private static final int LAYOUT_FRAGMENTLIBRARY = 9;
    private static final int LAYOUT_FRAGMENTMANGABYCATEGORY = 10;
    private static final int LAYOUT_FRAGMENTMANGABYFILTER = 11;
    private static final int LAYOUT_FRAGMENTMANGABYLIBRARY = 12;
    private static final int LAYOUT_FRAGMENTSEARCH = 13;
    private static final int LAYOUT_LISTMANGALAYOUT = 14;
    /**
     * The capacity of 14 equals the number of entries added in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Each layout must map to a distinct constant that has its own case in the switch of
        // getDataBinder. If a layout is added here without a case, it falls to the default branch
        // and gets no binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_chapter, LAYOUT_ACTIVITYDOWNLOADCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_manga, LAYOUT_ACTIVITYLISTMANGA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manga_detail, LAYOUT_ACTIVITYMANGADETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovers, LAYOUT_FRAGMENTDISCOVERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genres, LAYOUT_FRAGMENTGENRES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manga_by_category, LAYOUT_FRAGMENTMANGABYCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manga_by_filter, LAYOUT_FRAGMENTMANGABYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manga_by_library, LAYOUT_FRAGMENTMANGABYLIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_manga_layout, LAYOUT_LISTMANGALAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example, an id that is not in the table yields 0, so the method returns null at once
        // and never reads the view's tag.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId <= 0) {
            return null;
        }
        // The tag is checked only after the layout is known to belong to this mapper. From that
        // point on, an untagged root view is an error rather than a null result.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its layout's exact "_0" tag. Any other tag throws
        // IllegalArgumentException naming both the layout and the tag received, so
        // activity_chapter with tag "layout/activity_chapter_1" fails here.
        switch (internalId) {
            case LAYOUT_ACTIVITYCHAPTER:
                if ("layout/activity_chapter_0".equals(tag)) {
                    return new ActivityChapterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYDOWNLOADCHAPTER:
                if ("layout/activity_download_chapter_0".equals(tag)) {
                    return new ActivityDownloadChapterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_download_chapter is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYLISTMANGA:
                if ("layout/activity_list_manga_0".equals(tag)) {
                    return new ActivityListMangaBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_list_manga is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMANGADETAIL:
                if ("layout/activity_manga_detail_0".equals(tag)) {
                    return new ActivityMangaDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_manga_detail is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSPLASH:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTABOUTUS:
                if ("layout/fragment_about_us_0".equals(tag)) {
                    return new FragmentAboutUsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDISCOVERS:
                if ("layout/fragment_discovers_0".equals(tag)) {
                    return new FragmentDiscoversBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discovers is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTGENRES:
                if ("layout/fragment_genres_0".equals(tag)) {
                    return new FragmentGenresBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_genres is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLIBRARY:
                if ("layout/fragment_library_0".equals(tag)) {
                    return new FragmentLibraryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMANGABYCATEGORY:
                if ("layout/fragment_manga_by_category_0".equals(tag)) {
                    return new FragmentMangaByCategoryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_manga_by_category is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMANGABYFILTER:
                if ("layout/fragment_manga_by_filter_0".equals(tag)) {
                    return new FragmentMangaByFilterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_manga_by_filter is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMANGABYLIBRARY:
                if ("layout/fragment_manga_by_library_0".equals(tag)) {
                    return new FragmentMangaByLibraryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_manga_by_library is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSEARCH:
                if ("layout/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            case LAYOUT_LISTMANGALAYOUT:
                if ("layout/list_manga_layout_0".equals(tag)) {
                    return new ListMangaLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_manga_layout is invalid. Received: " + tag);
            // Lookup values run only from 1 to 14, and each has a case, so this branch returns
            // null only if the table and the switch drift apart.
            default:
                return null;
        }
    }

    /**
     * This multi-root variant never builds a binding for any layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The method returns null for a null or empty array, for an unknown layout, or when the
        // first view has a tag. It throws only when the layout is one of this mapper's and
        // views[0] is untagged. Only the first view is inspected.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Inverse of the tag checks in getDataBinder, used to recover a layout resource id from a view
     * tag.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Both a null tag and an unrecognised tag return 0, the same "not found" value the
        // SparseIntArray lookup uses. A found Integer is unboxed on return.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all". Any other id gives null, because SparseArray.get returns null for
        // absent keys.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below. A new mapper instance is created
        // on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class, so the JVM fills its table only on the first call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);
        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Also a holder class, so the JVM loads this map only when getLayoutId first reads it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, and its keys must stay identical to
         * the tag strings checked in getDataBinder.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(14);
        static {
            sKeys.put("layout/activity_chapter_0", R.layout.activity_chapter);
            sKeys.put("layout/activity_download_chapter_0", R.layout.activity_download_chapter);
            sKeys.put("layout/activity_list_manga_0", R.layout.activity_list_manga);
            sKeys.put("layout/activity_manga_detail_0", R.layout.activity_manga_detail);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
            sKeys.put("layout/fragment_discovers_0", R.layout.fragment_discovers);
            sKeys.put("layout/fragment_genres_0", R.layout.fragment_genres);
            sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
            sKeys.put("layout/fragment_manga_by_category_0", R.layout.fragment_manga_by_category);
            sKeys.put("layout/fragment_manga_by_filter_0", R.layout.fragment_manga_by_filter);
            sKeys.put("layout/fragment_manga_by_library_0", R.layout.fragment_manga_by_library);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/list_manga_layout_0", R.layout.list_manga_layout);
        }
    }
}
