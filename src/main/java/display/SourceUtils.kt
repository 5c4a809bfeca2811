package display

import android.content.Context
import kotlin.math.roundToInt

/** Size conversions for views built in code. */
object SourceUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
