/*
 * Callbacks a download reports through: the current chapter's title, its phase and page progress,
 * and the lists of chapters that succeeded and failed.
 */
package com.brivaza.mangareader.us.ui.download;

import com.brivaza.mangareader.us.data.model.local.ChapterData;

import java.util.List;

public interface DownloadChapterNavigator {

    //Update title
    void updateCurrentChapterTitle(ChapterData data);

    //Update progress
    void updateCurrentChapterProgress(int element, int index, int size, int percent);

    //Show result download
    void showResultDownload(List<ChapterData> success, List<ChapterData> failed);
}
