// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that no registry
// here serves. Its ads never fill: every load reports an AdError to the listener.
package com.facebook.ads;

/**
 * Why an ad did not load. The only reason this stand-in gives is that no ad was available.
 */
public class AdError {
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
