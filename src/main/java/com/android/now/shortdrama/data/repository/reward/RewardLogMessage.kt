package com.android.now.shortdrama.data.repository.reward

/** Log lines of the reward and unlock flows, picked by [kind]. */
class RewardLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> "coin unlock gave no reward"
        2 -> "coin unlock failed"
        22 -> "load more skipped: loading or no more"
        else -> null
    }
}
