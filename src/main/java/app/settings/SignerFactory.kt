/*
 * Log texts of the For You player, picked by index when the logger invokes it: the shared player's
 * start (11) or start failure (12), its resume (16, 17), and the feed's control views when their
 * context is gone (21).
 */
package app.settings

class SignerFactory(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        11 -> "TxPlayerManager.startPlay: player started"
        12 -> "TxPlayerManager.startPlay: player failed to start"
        16 -> "TxPlayerManager.resume: resuming the player"
        17 -> "TxPlayerManager.resume: player resumed"
        21 -> "onObtainPlayerControlViews: context gone, no control views"
        else -> "SignerFactory($index)"
    }
}
