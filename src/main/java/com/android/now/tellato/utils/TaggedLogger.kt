/*
 * Adapts the LogSink interface onto the shared AppLog. Before each message it sets the stored tag,
 * then logs at the matching level. The no-argument constructor leaves the tag null until it is
 * assigned.
 */
package com.android.now.tellato.utils

import logging.AppLog
import logsink.LogSink

class TaggedLogger : LogSink {
    var tag : String? = null

    constructor(tag : String){
        this.tag = tag
    }

    constructor()

    override fun info(messageSupplier: () -> Any?) {
        // Tag and message are separate calls on the shared AppLog, so the tag is set right before
        // every message.
        AppLog.tag(tag)
        AppLog.info(messageSupplier)
    }

    override fun debug(messageSupplier: () -> Any?) {
        AppLog.tag(tag)
        AppLog.debug(messageSupplier)
    }

    override fun warn(messageSupplier: () -> Any?) {
        AppLog.tag(tag)
        AppLog.warn(messageSupplier)
    }

    override fun error(
        e: Throwable?,
        messageSupplier: () -> Any?
    ) {
        AppLog.tag(tag)
        AppLog.error(e, messageSupplier)
    }
}
