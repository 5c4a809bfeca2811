/*
 * The same type as PagedDramaSource, and the type DramaRepositoryWrapper is built with.
 */
package com.android.now.tellato.data.repository.drama

typealias DramaRepository = com.android.now.shortdrama.data.repository.drama.DramaRepository
