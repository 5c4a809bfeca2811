/*
 * Lets this package use tellato's DramaRecordManager under the same name.
 */
package com.android.now.shortdrama.data.local.manager

typealias DramaRecordManager = com.android.now.tellato.data.local.manager.DramaRecordManager
