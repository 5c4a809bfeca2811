package androidx.compose.foundation.pager

import com.android.now.tellato.presentation.viewmodel.RewardsViewModel

/** The app's log line about a check-in day and the rewards view model's state. */
class j0_2(private val day: Int, private val viewModel: RewardsViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "check-in $kind: day=$day, tab=${viewModel.tabIndexMutable.value}, pending=${viewModel.loadingMutable.value}"
}
