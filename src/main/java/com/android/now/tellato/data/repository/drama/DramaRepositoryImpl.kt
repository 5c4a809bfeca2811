/*
 * The repository type that callers cast to before calling fetchFeed or fetchRecommendations.
 */
package com.android.now.tellato.data.repository.drama

typealias DramaRepositoryImpl = com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
