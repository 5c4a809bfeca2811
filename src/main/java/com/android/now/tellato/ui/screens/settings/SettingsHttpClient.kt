package com.android.now.tellato.ui.screens.settings

import com.android.now.shortdrama.ui.screens.main.home.MessageSupplier

/** The HTTP client of the settings forms (feedback and error reports), 60 s timeouts. */
object SettingsHttpClient {
    val httpClient = lazy(MessageSupplier(21))
}
