package com.android.now.shortdrama.core.manager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Watches the system date for the daily data refresh: whether its receiver is registered and the date it last saw. */
object DateChangeDetector {
    @Volatile
    var isRegistered = false

    var currentDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
