package com.android.now.shortdrama.presentation.viewmodel

/** Log lines of the unlock and star dialog flows, by kind. */
class UnlockEpisodeContinuation(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        8 -> "show star dialog failed"
        13 -> "ads are off: the episode is unlocked without one"
        14 -> "an unlock is already running, skipped"
        else -> "unlock"
    }
}
