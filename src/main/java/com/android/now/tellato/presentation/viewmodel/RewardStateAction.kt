package com.android.now.tellato.presentation.viewmodel

/** The check-in state of a RewardsViewModel at one step, as a log line. */
class RewardStateAction(private val viewModel: RewardsViewModel, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = with(viewModel) {
        "reward state $step: day=${coinsMutable.value}, last=${elapsedTimeMutable.value}, tab=${tabIndexMutable.value}, " +
            "pending=${loadingMutable.value}, adWatched=${dialogMutable.value}, claimed=${progressMutable.value}, status=${checkInStatus.value}"
    }
}
