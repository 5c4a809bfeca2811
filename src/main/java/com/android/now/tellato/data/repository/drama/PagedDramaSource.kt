package com.android.now.tellato.data.repository.drama

/** The category list's source. */
typealias PagedDramaSource = com.android.now.shortdrama.data.repository.drama.DramaRepository
