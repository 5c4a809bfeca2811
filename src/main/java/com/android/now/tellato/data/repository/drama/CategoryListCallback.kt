/*
 * CategoryListCallback is the same type as this package's CategoriesCallback.
 */
package com.android.now.tellato.data.repository.drama

typealias CategoryListCallback = CategoriesCallback
