// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that no registry
// here serves. Its ads never fill: every load reports an AdError to the listener.
package com.facebook.ads;

/**
 * An ad that can be requested. Listeners receive the ad that the callback is about.
 */
public interface Ad {
}
