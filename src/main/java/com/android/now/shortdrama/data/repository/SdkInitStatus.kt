/*
 * SdkInitStatus here is tellato's InitStatus under another name.
 */
package com.android.now.shortdrama.data.repository

typealias SdkInitStatus = com.android.now.tellato.data.repository.InitStatus
