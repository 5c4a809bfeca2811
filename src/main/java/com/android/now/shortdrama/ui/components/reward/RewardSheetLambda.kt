/*
 * Sizes a reward sheet's content from a measured claim button. Kind 0 is the measure policy: it
 * measures the button, turns its width into a clamped Dp stored in widthState, and then
 * subcomposes the content. Kind 1 is that content, called with widthState's current value. Kind 0
 * builds its own kind 1 instance inside the subcompose call, so both share one widthState and the
 * write always happens before the read in the same pass.
 */
package com.android.now.shortdrama.ui.components.reward

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * kind 0: `SubcomposeLayout` 的测量逻辑
 *    - 测量领取按钮的宽度
 *    - 将宽度限制在 72dp-100dp 之间并写入宽度状态
 *    - 子组合并测量主要内容
 *
 * kind 1: 主要内容组合
 *    - 以宽度状态调用内容
 */
class RewardSheetLambda private constructor(
    private val kind: Int,
    private val content: (Dp, Composer, Int) -> Unit,
    private val widthState: MutableState<Dp>,
) : (Any?, Any?) -> Any? {

    constructor(widthState: MutableState<Dp>, content: (Dp, Composer, Int) -> Unit) : this(0, content, widthState)

    constructor(content: (Dp, Composer, Int) -> Unit, widthState: MutableState<Dp>) : this(1, content, widthState)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                return (p1 as SubcomposeMeasureScope).run {
                    // The button is measured with unbounded Constraints() only to learn its
                    // natural width. It is never placed.
                    val placeable = subcompose("measure_claim", nestedScrollGuard)
                        // 以无限制约束测量领取按钮
                        .first().measure(Constraints())
                    // Adds 32dp to the button width, then clamps it. A 50dp button gives 82dp. A
                    // 20dp button gives 52dp, raised to 72dp. A 90dp button gives 122dp, cut to
                    // 100dp.
                    val contentDp = placeable.width.toDp() + 32.dp
                    // 宽度限制在72dp-100dp之间
                    val minWidth = 72.dp
                    val maxWidth = 100.dp
                    val finalDp = contentDp.coerceAtLeast(minWidth).coerceAtMost(maxWidth)
                    // 更新宽度状态
                    widthState.value = finalDp

                    // 子组合主要内容
                    val mainComposable = subcompose("content") {
                        RewardSheetLambda(content, widthState)(currentComposer, 0)
                    }.first().measure(p2 as Constraints)
                    layout(mainComposable.width, mainComposable.height) {
                        mainComposable.place(0, 0)
                    }
                }
            }

            else -> {
                // 主要内容组合
                val composer = p1 as Composer
                content(widthState.value, composer, 0)
                return Unit
            }
        }
    }
}
