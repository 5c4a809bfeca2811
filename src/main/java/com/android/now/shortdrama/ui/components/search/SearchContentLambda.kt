/*
 * Holds four composable bodies chosen by kind, each casting its four captured values back to the
 * types that kind expects. Kind 0 draws a search field's decoration around an inner text field
 * passed in p1. Kind 1 draws a new-release drama section, and kind 2 draws a reward container
 * wired to three dialog actions. Any other kind draws a column of daily reward items sized by a Dp
 * passed in p1. Every branch takes its Composer from p2, runs through invokeComposable and returns
 * Unit.
 */
package com.android.now.shortdrama.ui.components.search

import analytics.AnalyticsHub
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.local.preferences.PreferencesAction
import com.android.now.shortdrama.presentation.viewmodel.RewardsViewModel
import com.android.now.shortdrama.ui.components.drama.DramaSectionType
import com.android.now.shortdrama.ui.components.drama.DramaSectionWithMore
import com.android.now.shortdrama.ui.components.reward.DailyRewardItem
import com.android.now.shortdrama.ui.components.reward.RewardContainer
import com.android.now.shortdrama.ui.screens.rewards.RewardsActivity
import com.android.now.shortdrama.ui.screens.rewards.RewardsDialogAction
import app.reward.RewardTaskData
import uk.g_2

/**
 * kind 0: 搜索框的装饰内容（搜索图标、提示文本、输入框、清除按钮）
 * kind 1: 新上线短剧分组
 * kind 2: 奖励容器
 * 其他: 每日奖励列表
 */
class SearchContentLambda(
    private val kind: Int,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 1. The list, item click and more click fill slots one to three, and
     * selectedState goes last, matching the casts in that branch.
     */
    constructor(
        selectedState: MutableState<Boolean>,
        list: List<Any?>,
        onClickItem: (Any?) -> Unit,
        onClickMore: () -> Unit
    ) : this(1, list, onClickItem, onClickMore, selectedState)

    /**
     * Builds kind 0. hint is stored before onClear, so captured2 is the hint and captured3 is the
     * optional clear callback.
     */
    constructor(
        query: String,
        onClear: (() -> Unit)?,
        hint: String,
        visibleState: MutableState<Boolean>
    ) : this(0, query, hint, onClear, visibleState)

    /**
     * p3 is not read by any branch. p1 is the inner text field for kind 0 and the item width for
     * the default kind, and it is ignored by kinds 1 and 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val query = captured1 as String
                val hint = captured2 as String
                // The clear callback may be null. The clear button still shows, and tapping it
                // still resets visibleState.
                val onDelete = captured3 as (() -> Unit)?
                val visibleState = captured4 as MutableState<Any?>

                val composable = p1 as @Composable () -> Unit
                val composer = p2 as Composer
                composer.invokeComposable {
                    val iconModifier = Modifier.size(24.dp)
                    Row(
                        modifier = Modifier.fillMaxSize()
                            .background(Color(0x29FFFFFF), RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 搜索图标
                        Icon(
                            painter = painterResource(id = R.drawable.search_green_bg),
                            contentDescription = "搜索",
                            modifier = iconModifier,
                            tint = Color.Unspecified
                        )

                        // 文本输入框
                        Spacer(modifier = Modifier.width(8.dp))
                        // The weight takes all width left after the two 24dp icons and spacers, so
                        // a long hint is ellipsized instead of pushing the clear button out.
                        val modifier = Modifier.weight(1f)
                        Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
                            // Box stacks children in order, so the hint is drawn first and the
                            // text field passed in from outside is drawn over it. The hint only
                            // shows while the query is empty.
                            if (query.isEmpty()) {
                                Text(
                                    text = hint,
                                    color = Color(0x52FFFFFF),
                                    fontWeight = FontWeight.Normal,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            composable()
                        }

                        // Clear button
                        if (query.isNotEmpty()) {
                            Spacer(modifier = Modifier.width(8.dp))
                            // The callback is rebuilt only when onDelete changes. A different
                            // visibleState passed with the same onDelete keeps the earlier
                            // callback.
                            val onClearClick = remember(onDelete) { SearchActionCallback(onDelete, visibleState, 0) }
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close_new),
                                contentDescription = "清除",
                                modifier = iconModifier.clickable(onClick = onClearClick),
                                tint = Color.Unspecified
                            )
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val list = captured1 as List<Any?>
                val onClickItem = captured2 as Function1<Any?, Unit>
                val onClickMore = captured3 as Function0<Unit>
                val selectedState = captured4 as MutableState<Boolean>

                // Only the Composer is used here; p1 is ignored.
                val composer = p2 as Composer
                composer.invokeComposable {
                    // The Boolean in selectedState decides whether the section shows categories.
                    val isAuthenticated = selectedState.value
                    val modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)
                    DramaSectionWithMore(
                        type = DramaSectionType.NEW_RELEASE,
                        dramas = list as List<com.android.now.shortdrama.data.model.ShortPlayModel>,
                        onDramaClick = onClickItem,
                        onMoreClick = onClickMore,
                        modifier = modifier,
                        showCategories = isAuthenticated
                    )
                }
                return Unit
            }

            // The four captures are the rewards activity, a FragmentActivity, and two Int states
            // read fresh on every recomposition.
            2 -> {
                val activity = captured1 as RewardsActivity
                val fragmentManager = captured2 as FragmentActivity
                val rewardSheetHeight = captured3 as State<Int>
                val onHeightChanged = captured4 as State<Int>
                val composer = p2 as Composer
                composer.invokeComposable {
                    // The count from the view model's countSource animates to each new value over
                    // 200 ms.
                    val animatedCount = androidx.compose.animation.core.animateIntAsState(
                        activity.viewModel.countSource.collectAsState().value, androidx.compose.animation.core.tween(200)
                    )
                    // Three RewardsDialogAction instances differ only by their last argument, 0, 1
                    // or 2. Each is kept across recompositions until the activity or
                    // FragmentActivity changes.
                    val onContainerClick = remember(activity, fragmentManager) {
                        RewardsDialogAction(activity, fragmentManager, 0)
                    }
                    val modifier = g_2.F(5, Modifier.fillMaxSize(), onContainerClick, false)
                    val firstValue = rewardSheetHeight.value
                    val secondValue = onHeightChanged.value
                    // animateIntAsState yields an Int, read here through Number.
                    val animatedValue = (animatedCount.value as Number).toInt()
                    val firstAction = remember(activity, fragmentManager) {
                        RewardsDialogAction(activity, fragmentManager, 1)
                    }
                    val secondAction = remember(activity, fragmentManager) {
                        RewardsDialogAction(activity, fragmentManager, 2)
                    }
                    RewardContainer(modifier, firstValue, secondValue, animatedValue, firstAction, secondAction)
                }
                return Unit
            }

            else -> {
                // The list, item scope, view model and context come from the primary constructor,
                // and p1 supplies the width shared by every item.
                val list = captured1 as List<RewardTaskData>
                val itemScope = captured2 as LazyItemScope
                val viewModel = captured3 as RewardsViewModel
                val context = captured4 as Context
                val width = p1 as Dp
                val composer = p2 as Composer
                composer.invokeComposable {
                    Column {
                        list.forEachIndexed { index, task ->
                            val modifier = with(itemScope) {
                                // animateItem is a LazyItemScope member, which is why the captured
                                // scope is entered with with(itemScope) for each row.
                                Modifier.padding(bottom = 10.dp).animateItem()
                            }
                            // The index is part of the key, so each row keeps its own
                            // PreferencesAction built with that index. 8 is passed through as
                            // given.
                            val onClick = remember(viewModel, context, index) {
                                PreferencesAction(viewModel, context, index, 8)
                            }
                            DailyRewardItem(
                                task = task,
                                onClick = onClick,
                                modifier = modifier,
                                width = width
                            )
                        }
                    }
                }
                return Unit
            }

        }
    }
}

/** 以给定的 [Composer] 执行可组合内容 */
@Suppress("UNCHECKED_CAST")
private fun Composer.invokeComposable(composable: @Composable () -> Unit) {
    // The composable lambda is cast to a function of Composer and Int, so it can be called
    // directly with this Composer and 1 from inside the plain invoke methods above.
    val realFn = composable as Function2<Composer, Int, Unit>
    realFn(this, 1)
}
