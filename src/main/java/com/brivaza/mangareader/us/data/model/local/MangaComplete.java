/*
 * Empty subclass of Manga, the item type of MangaCompleteResponse for completed-status lists.
 */
package com.brivaza.mangareader.us.data.model.local;

import com.brivaza.mangareader.us.data.model.common.Manga;

public class MangaComplete extends Manga {
}
