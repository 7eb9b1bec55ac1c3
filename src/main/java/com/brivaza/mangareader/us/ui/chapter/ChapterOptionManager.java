/*
 * Lazily created process-wide singleton that holds one flag, which starts false; setSeeOption can
 * only set it to true, and nothing here resets it.
 */
package com.brivaza.mangareader.us.ui.chapter;

public class ChapterOptionManager {

    private static ChapterOptionManager mInstance;
    private boolean mIsSeeOption;

    private ChapterOptionManager() {
        mIsSeeOption = false;
    }

    public static ChapterOptionManager getInstance() {
        if(mInstance == null) {
            mInstance = new ChapterOptionManager();
        }

        return mInstance;
    }

    public void setSeeOption() {
        mIsSeeOption = true;
    }

    public boolean getSeeOption() {
        return mIsSeeOption;
    }
}
