package com.android.now.shortdrama.ui.screens.drama

/** Log line of the record the ShortPlay player took. */
class ActivityLogMessage(private val activity: ByteDramaPlayActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = "current record: ${activity.currentRecord?.dramaDetail?.uniqueId}, episode=${activity.currentRecord?.episodeIndex}"
}
