package androidx.compose.foundation.pager

import com.android.now.shortdrama.ui.screens.main.foryou.ForYouFragment
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel

/** The app's log line about a number and a screen's state: a check-in day, or a For You page. */
class j0_2(private val day: Int, private val viewModel: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (viewModel) {
        is ForYouFragment -> "page $kind: position=$day, fragment=${viewModel.currentFragment}"
        else -> (viewModel as RewardsViewModel).let {
            "check-in $kind: day=$day, tab=${it.tabIndexMutable.value}, pending=${it.loadingMutable.value}"
        }
    }
}
