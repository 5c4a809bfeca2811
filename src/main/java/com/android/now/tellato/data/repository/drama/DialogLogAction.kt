package com.android.now.tellato.data.repository.drama

import com.android.now.tellato.ui.screens.main.home.HomeDialogQueue
import com.android.now.tellato.ui.screens.main.home.HomeDialogType

/** The log line written when the home view model marks the shown dialog as closed. */
class DialogLogAction(
    private val kind: Int,
    private val type: HomeDialogType?,
    private val queue: HomeDialogQueue,
) : () -> Any {
    override fun invoke(): Any = "弹窗已标记为关闭: 之前显示类型=$type, 当前显示弹窗=${queue.currentDialog}"
}
