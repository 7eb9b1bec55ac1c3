/*
 * Lazily created single in-memory counter of reads for showRatingUsPopup; it starts at 0 and is
 * never saved, so it restarts with the process.
 */
package com.brivaza.mangareader.us.ui.base;

public class BaseCounting {

  private static BaseCounting mInstance;

  private BaseCounting() {
    mCountNumberReadManga = 0;
  }

  public static BaseCounting getInstance() {
    if (mInstance == null) {
      mInstance = new BaseCounting();
    }
    return mInstance;
  }

  // Request review after read manga N time
  private int mCountNumberReadManga = 0;

  public int getCountNumberReadManga() {
    return mCountNumberReadManga;
  }

  public void increaseCountNumberReadManga() {
    mCountNumberReadManga++;
  }
}
