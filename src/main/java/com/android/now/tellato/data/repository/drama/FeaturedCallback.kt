/*
 * An internal name for the shortdrama FeaturedCategoryCallback in this drama package.
 */
package com.android.now.tellato.data.repository.drama

internal typealias FeaturedCallback = com.android.now.shortdrama.data.repository.drama.FeaturedCategoryCallback
