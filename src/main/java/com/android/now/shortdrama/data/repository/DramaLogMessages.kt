/*
 * Lets this package use tellato's DramaLogMessages under the same name.
 */
package com.android.now.shortdrama.data.repository

typealias DramaLogMessages = com.android.now.tellato.data.repository.DramaLogMessages
