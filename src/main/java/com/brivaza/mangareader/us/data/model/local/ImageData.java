/*
 * Empty subclass of Image, used as the item type of ImageResponse.
 */
package com.brivaza.mangareader.us.data.model.local;

import com.brivaza.mangareader.us.data.model.common.Image;

public class ImageData extends Image {
}
