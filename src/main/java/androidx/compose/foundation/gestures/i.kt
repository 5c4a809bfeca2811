package androidx.compose.foundation.gestures

import androidx.compose.runtime.State
import n9.DramaListRes

/**
 * The app's small tasks under this name, on three captured values and picked by [kind]: the log
 * line of a recommendation answer (8) and of a switch between preview videos (11); a tap on the
 * rewards centre's "+coins" overlay hides it (12).
 */
class i(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        8 -> "推荐结果: 请求 ${(a as List<*>).size} 个ID, 返回 ${(b as DramaListRes?)?.data?.size ?: 0} 个ShortPlay, " +
            "分组 ${(c as Map<*, *>).size} 个"
        11 -> "切换视频: index=$a, url=$b, 当前=${(c as State<*>).value}"
        12 -> run { (a as com.android.now.tellato.ui.screens.rewards.RewardsActivity).viewModel.showWheelDialog.value = false }
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
