/*
 * Lets this package use tellato's DramaResControl under the same name.
 */
package com.android.now.shortdrama.data.repository

typealias DramaResControl = com.android.now.tellato.data.repository.DramaResControl
