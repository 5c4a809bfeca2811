package androidx.compose.ui.text.input

import com.android.now.tellato.ui.screens.rewards.RewardsActivity

/**
 * The app's small callbacks under this name, on two captured values and picked by [kind]: the
 * close of the rewards centre's "+coins" overlay (18), which hides it and clears its data.
 */
class i(val kind: Int, val a: Any?, val b: Any?) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        18 -> (a as RewardsActivity).viewModel.let {
            it.showWheelDialog.value = false
            it.tertiaryDialogData.value = null
        }
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
