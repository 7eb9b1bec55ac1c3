/*
 * BaseResponseList of MangaOnGoing items; ApiHelper.downloadOnGoingMangaFromServer returns it for
 * status 1.
 */
package com.brivaza.mangareader.us.data.model.remote;

import com.brivaza.mangareader.us.data.model.base.BaseResponseList;
import com.brivaza.mangareader.us.data.model.local.MangaOnGoing;

public class MangaOnGoingResponse extends BaseResponseList<MangaOnGoing> {
}
