/*
 * Empty subclass of Manga, the item type of MangaOnGoingResponse.
 */
package com.brivaza.mangareader.us.data.model.local;

import com.brivaza.mangareader.us.data.model.common.Manga;

public class MangaOnGoing extends Manga {
}
