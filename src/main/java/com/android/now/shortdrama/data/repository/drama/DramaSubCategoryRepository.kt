/*
 * DramaSubCategoryRepository is a second name for SubCategoryRecRepository.
 */
package com.android.now.shortdrama.data.repository.drama

typealias DramaSubCategoryRepository = SubCategoryRecRepository
