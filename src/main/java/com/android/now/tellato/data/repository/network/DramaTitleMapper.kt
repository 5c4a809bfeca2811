package com.android.now.tellato.data.repository.network

import logging.AnalyticsHub

/**
 * Callbacks of the player pages' side buttons that have no page to act on: each only logs what
 * it was given. Kind 17 is a resolution choice (the Tencent player has one stream per episode),
 * 18 to 20 and 23 to 25 the interactions of the collect, episodes and share buttons.
 */
class DramaTitleMapper(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        AnalyticsHub.tag(if (kind == 17) "s_resolution" else "s_dramaPlay")
        AnalyticsHub.debug { "player control $kind: $value" }
    }
}
