/*
 * BaseResponseList of MangaPopular items; ApiHelper.downloadPopularMangaFromServer returns it,
 * sorted by hits.
 */
package com.brivaza.mangareader.us.data.model.remote;

import com.brivaza.mangareader.us.data.model.base.BaseResponseList;
import com.brivaza.mangareader.us.data.model.local.MangaPopular;

public class MangaPopularResponse extends BaseResponseList<MangaPopular> {
}
