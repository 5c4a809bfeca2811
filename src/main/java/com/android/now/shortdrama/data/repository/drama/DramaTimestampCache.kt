/*
 * Lets this package use tellato's DramaTimestampCache under the same name.
 */
package com.android.now.shortdrama.data.repository.drama

typealias DramaTimestampCache = com.android.now.tellato.data.repository.drama.DramaTimestampCache
