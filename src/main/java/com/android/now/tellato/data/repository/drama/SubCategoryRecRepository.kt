/*
 * Makes the shortdrama SubCategoryRecRepository available under this drama package.
 */
package com.android.now.tellato.data.repository.drama

typealias SubCategoryRecRepository = com.android.now.shortdrama.data.repository.drama.SubCategoryRecRepository
