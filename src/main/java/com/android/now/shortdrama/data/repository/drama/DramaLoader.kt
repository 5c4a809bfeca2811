/*
 * DramaLoader is a second name for DramaListRepository, so tellato's DramaListRepository.
 */
package com.android.now.shortdrama.data.repository.drama

typealias DramaLoader = DramaListRepository
