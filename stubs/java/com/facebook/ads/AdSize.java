// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that no registry
// here serves. Its ads never fill: every load reports an AdError to the listener.
package com.facebook.ads;

/**
 * Banner sizes. An unfilled banner takes no room, whatever its size.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
