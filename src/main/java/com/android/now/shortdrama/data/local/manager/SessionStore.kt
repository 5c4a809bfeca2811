/*
 * SessionStore here is another name for tellato's PlaybackSpeedManager.
 */
package com.android.now.shortdrama.data.local.manager

typealias SessionStore = com.android.now.tellato.data.local.manager.PlaybackSpeedManager
