/*
 * DramaLoader is another name for DramaData, one drama as the backend lists it.
 */
package com.android.now.tellato.data.repository.network

typealias DramaLoader = DramaData
