package androidx.compose.foundation.pager

/**
 * The app's log message about a list, built when the logger writes it; kind picks the text.
 */
class b_2(private val kind: Int, private val list: List<*>) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> "删除历史记录: ${list.size} 条 $list"
        7 -> "待整理的历史记录: ${list.size} 条"
        8 -> "移除观看状态: ${list.size} 条 $list"
        else -> list
    }
}
