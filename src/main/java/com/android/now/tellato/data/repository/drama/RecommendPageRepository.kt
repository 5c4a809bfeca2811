/*
 * Makes the shortdrama RecommendPageRepository available from this drama package.
 */
package com.android.now.tellato.data.repository.drama

typealias RecommendPageRepository = com.android.now.shortdrama.data.repository.drama.RecommendPageRepository
