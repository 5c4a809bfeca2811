package com.android.now.shortdrama.core.advert.listener

/** The listener of the full-screen ad that is showing now, if a screen waits for its close. */
object AdListenerHolder {
    var current: AdListenerBase? = null
}
