/*
 * Empty subclass of Category that serves as the item type of CategoryResponse.
 */
package com.brivaza.mangareader.us.data.model.local;

import com.brivaza.mangareader.us.data.model.common.Category;

public class CategoryData extends Category {
}
