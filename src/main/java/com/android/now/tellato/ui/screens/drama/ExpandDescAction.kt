package com.android.now.tellato.ui.screens.drama

/** The overlay's synopsis tap on the Tencent player: kind 1 opens the episode panel on the synopsis tab. */
class ExpandDescAction(private val activity: TXDramaPlayActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.showEpisodePanel(if (kind == 1) 0 else 1)
    }
}
