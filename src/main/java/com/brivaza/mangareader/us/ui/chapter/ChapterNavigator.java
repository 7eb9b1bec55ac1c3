/*
 * Empty interface that serves as the navigator type for ChapterViewModel.
 */
package com.brivaza.mangareader.us.ui.chapter;

public interface ChapterNavigator {}
