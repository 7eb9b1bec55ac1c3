/*
 * Empty subclass of Manga, the item type of MangaNewResponse.
 */
package com.brivaza.mangareader.us.data.model.local;

import com.brivaza.mangareader.us.data.model.common.Manga;

public class MangaNew extends Manga {
}
