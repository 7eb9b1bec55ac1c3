// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that no registry
// here serves. Its ads never fill: every load reports an AdError to the listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner slot. With no ad to show it stays empty, so a wrapping container gives it no height.
 */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * No listener can be set on a banner, so the failed load has no one to tell.
     */
    public void loadAd() {
    }

    /**
     * An empty banner holds nothing to release.
     */
    public void destroy() {
    }
}
