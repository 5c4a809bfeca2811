/*
 * Lets this package use tellato's DramaRepository2 under the same name.
 */
package com.android.now.shortdrama.data.repository.drama

typealias DramaRepository2 = com.android.now.tellato.data.repository.drama.DramaRepository2
