/*
 * Returns the drama_enable_dns_over remote-config flag, read through a suspend call.
 */
package com.android.now.tellato.utils

import app.settings.RemoteConfigHolder

object DnsOverEnabledTask {
    suspend fun run() = RemoteConfigHolder.isEnabled("drama_enable_dns_over")
}
