package com.android.now.shortdrama.data

import com.android.now.shortdrama.data.repository.AppConfigRepository

/** The home layout switch the popular grid reads: whether its anime section shows. */
object AppSettings {
    val homeConfig get() = AppConfigRepository.animeEnabled
}
