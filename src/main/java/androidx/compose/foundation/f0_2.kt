/*
 * Packs twenty-five unrelated two-argument callbacks into one Function2 class. Each instance
 * stores a selector b and two captured values c and d. invoke switches on b and casts c, d and its
 * own two arguments to the types that branch expects. The fields are vals filled only by the
 * constructors, so an instance always runs the same branch. Most branches hand the captured values
 * to a composable together with the Composer; the others compute grid column sizes and positions,
 * track scroll deltas, build a text selection context menu, dispatch remembered composition
 * objects, and react to media player events.
 */
package androidx.compose.foundation

import actions.TextActions
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.material3.r3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o3_2
import androidx.compose.runtime.y2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import blocks.MultiCaseBlock
import builder.MenuBuilder
import checks.Failures
import com.android.now.tellato.data.local.preferences.DefaultOnError
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.data.local.preferences.UserPreferences
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import com.android.now.tellato.ui.components.PainterImage
import com.android.now.tellato.ui.components.drama.DramaCards
import com.android.now.tellato.ui.components.reward.RewardComponents
import com.android.now.tellato.ui.screens.drama.DramaScreen
import com.android.now.tellato.ui.screens.drama.ScreenAction
import com.android.now.tellato.ui.screens.rewards.RewardsScreen
import com.android.now.tellato.ui.star.StarScreen
import com.android.now.tellato.ui.star.StarViewModel
import com.android.now.uicomponent.theme.ThemeConfig
import com.android.now.uicomponent.theme.setting.ThemeSetting
import composition.ComposableBlock
import composition.ComposableBlocks
import composition.RememberTracker
import grid.ColumnSlots
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import menu.ClassificationItem
import menu.PopupContent
import menu.PopupState
import settings.SettingItems
import slots.SlotHost
import slots.SlotState
import spacing.EdgeInsets
import spacing.RowSpacing
import text.TextAppearance
import text.TextSpan
import text.TextSpans
import theming.AppTheme
import themes.ThemeProvider
import unit.Direction
import unit.ScreenDensity
import unit.SizeLimits

class f0_2 : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by the when in invoke. Each constructor sets it exactly once, so one
     * instance always takes the same branch.
     */
    @JvmField
    val b: Int
    /**
     * d and c hold the two captured values, and b alone decides how they are cast. In branch 18, d
     * holds the view model and c the modifier, so a caller must fill each slot the way its chosen
     * branch reads it back.
     */
    @JvmField
    val d: Any?
    @JvmField
    val c: Any?

    constructor(unused: Int, kind: Int, captured2: Any?, captured1: Any?, flag: Boolean) {
        this.b = kind
        this.d = captured2
        this.c = captured1
    }

    constructor(kind: Int, captured1: Any?, captured2: Any?) {
        this.b = kind
        this.c = captured1
        this.d = captured2
    }

    /**
     * Same field mapping as the constructor above (captured1 to c, captured2 to d), with the
     * selector passed last instead of first.
     */
    constructor(captured1: Any?, captured2: Any?, unused: Int, kind: Int) {
        this.b = kind
        this.c = captured1
        this.d = captured2
    }

    /**
     * Fixes the selector at 3 so invoke runs the staggered grid branch. padding goes into c and
     * arrangement into d, the same slots that branch casts them back from.
     */
    constructor(
        padding: EdgeInsets,
        state: androidx.compose.foundation.lazy.staggeredgrid.z_2,
        arrangement: RowSpacing
    ) {
        this.b = 3
        this.c = padding
        this.d = arrangement
    }

    /**
     * Returns Unit for the callback-style branches and a computed object for branches 1, 2, 3 and
     * 23. If c, d, first or second holds the wrong runtime type, the cast in that branch throws a
     * ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (b) {
            // Branches 0, 5, 6, 8, 9, 12 to 15, 17, 18, 20 to 22 and the else branch share one
            // shape. They forward c and d with first as the Composer, ignore second, and pass a
            // fixed b_2.u value as the last argument.
            0 -> {
                val modifier = c as Modifier
                val onChange = d as Function1<*, *>
                val composer = first as Composer
                y_2.a(modifier, onChange, composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
            1 -> {
                val columns = c as androidx.compose.foundation.lazy.grid.a_2
                val arrangement = d as RowSpacing
                val density = first as ScreenDensity
                val limits = second as SizeLimits
                // Columns are split from the maximum width, so an unbounded width (Int.MAX_VALUE)
                // is reported through Failures.fail before any arithmetic uses it.
                if (SizeLimits.maxWidth(limits.packed) == Int.MAX_VALUE) {
                    Failures.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val resolvedWidth = SizeLimits.maxWidth(limits.packed)
                val spacing = density.toPixels(arrangement.gap())
                val count = columns.a
                // Only the gaps between columns are removed, count minus one of them. Example:
                // width 1000, 3 columns, 10 px gap gives 980 available, initialWidth 326 and
                // remainder 2, so the widths are 327, 327 and 326, which sum back to 980.
                val availableWidth = resolvedWidth - (count - 1) * spacing
                val initialWidth = availableWidth / count
                val remainder = availableWidth % count
                // The first `remainder` columns get one extra pixel.
                val widths = ArrayList<Int>(count)
                for (i in 0 until count) {
                    widths.add((if (i < remainder) 1 else 0) + initialWidth)
                }
                val columnSizes = widths.toIntArray()
                val positions = IntArray(columnSizes.size)
                // Positions are computed across the full resolvedWidth, always left to right. The
                // sizes and positions arrays are then passed together to s_2, and that instance is
                // the branch result.
                arrangement.place(density, resolvedWidth, columnSizes, Direction.Ltr, positions)
                androidx.compose.foundation.text.input.internal.s_2(columnSizes, positions)
            }
            2 -> {
                val itemProvider = c as androidx.compose.foundation.lazy.layout.p0_2
                val measurePolicy = d as androidx.compose.foundation.lazy.layout.v0_2
                val subcomposeScope = first as androidx.compose.ui.layout.h2_2
                val limits = second as SizeLimits
                // Wraps itemProvider and the scope received as first into one w0_2, then passes it
                // with the packed constraints to measurePolicy.a. Whatever that call returns
                // becomes the branch result.
                measurePolicy.a(
                    androidx.compose.foundation.lazy.layout.w0_2(itemProvider, subcomposeScope),
                    limits.packed
                )
            }
            3 -> {
                val padding = c as EdgeInsets
                val arrangement = d as RowSpacing
                val density = first as ScreenDensity
                val limits = second as SizeLimits
                // Same unbounded-width check as branch 1, applied to the staggered grid.
                if (SizeLimits.maxWidth(limits.packed) == Int.MAX_VALUE) {
                    Failures.fail("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val direction = Direction.Ltr
                val startPadding = androidx.compose.foundation.layout.a_2.f(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.e(padding, direction) + startPadding
                // Width left after the two padding values are summed and converted to pixels. The
                // gap is then subtracted once more because this branch always lays out exactly two
                // columns, which have a single gap between them.
                val availableWidth = SizeLimits.maxWidth(limits.packed) - density.toPixels(horizontalPadding)
                val availableSpace = availableWidth - density.toPixels(arrangement.gap())
                // Example: maxWidth 1000, padding totalling 32 px and gap 8 px give availableWidth
                // 968 and availableSpace 960, so each column is 480. With availableSpace 961 the
                // first column gets 481 and the second 480.
                val initialSize = availableSpace / 2
                val remainder = availableSpace % 2
                val elementSizes = IntArray(2)
                for (i in 0 until 2) {
                    // Negative space clamps both columns to 0; for example availableSpace -5 gives
                    // initialSize -2. For -1, integer division gives 0 and the remainder is -1, so
                    // no column gets the extra pixel and both stay 0.
                    elementSizes[i] = if (initialSize < 0) 0 else (if (i < remainder) 1 else 0) + initialSize
                }
                val layoutPositions = IntArray(2)
                // Positions are placed within availableWidth, which has the padding removed but
                // still includes the gap, so the arrangement has room to put that gap between the
                // two columns.
                arrangement.place(density, availableWidth, elementSizes, Direction.Ltr, layoutPositions)
                ColumnSlots(3, layoutPositions, elementSizes)
            }
            4 -> {
                // lastValue keeps the offset already accounted for across calls, so each call
                // passes on only the change since the previous one.
                val lastValue = c as Ref.FloatRef
                val state = d as androidx.compose.foundation.lazy.x_2
                val currentOffset = first as Float
                val delta = currentOffset - lastValue.element
                // Only the value returned by state.b.a is added to lastValue; any part it does not
                // return is offered again on the next call. Example: last 10, current 25 gives
                // delta 15. If 12 comes back, last becomes 22, and a following offset of 30 passes
                // 8.
                val consumed = state.b.a(delta)
                lastValue.element += consumed
                Unit
            }
            5 -> {
                val popupState = c as PopupState
                val popupContent = d as PopupContent
                val composer = first as Composer
                androidx.compose.foundation.text.contextmenu.internal.p_2.a(
                    popupState,
                    popupContent,
                    composer,
                    androidx.compose.runtime.b_2.u(1)
                )
                Unit
            }
            6 -> {
                val item = c as androidx.compose.foundation.text.contextmenu.internal.w_2
                val drawable = d as Drawable
                val composer = first as Composer
                item.a(drawable, composer, androidx.compose.runtime.b_2.u(49))
                Unit
            }
            7 -> {
                val manager = c as androidx.compose.foundation.text.selection.n1_2
                val scope = d as CoroutineScope
                val menuBuilder = first as MenuBuilder
                val context = second as Context
                val isEditable = manager.l.getValue() as Boolean
                val text = manager.l()?.text
                val selectionRange = manager.v
                // The packed range keeps start in the high 32 bits and end in the low 32 bits.
                // Example: 0x0000000300000008 unpacks to start 3 and end 8, which are then
                // repacked by TextSpans.pack.
                val selection = if (selectionRange != null) {
                    val packed = selectionRange.packed
                    val offsetMapping = manager.b
                    val start = (packed shr 32).toInt()
                    offsetMapping.b(start)
                    val end = (packed and 0xffffffffL).toInt()
                    offsetMapping.b(end)
                    TextSpan(TextSpans.pack(start, end))
                } else {
                    null
                }
                val handleState = manager.i
                // appendDefaults is built once and invoked on every path below, so the default
                // items always appear. The paths differ only in which classification items
                // surround them.
                val appendDefaults = androidx.compose.foundation.gestures.h(manager, scope, context, 8)
                val selectionLocal: o3_2 = androidx.compose.foundation.text.selection.y_2.a
                // The classification path needs API 28 or later, non-null text and selection, and
                // a handle state that is a w_2. Every other case falls to the else branch.
                if (Build.VERSION.SDK_INT >= 28 && text != null && selection != null && handleState != null &&
                    handleState is androidx.compose.foundation.text.selection.w_2
                ) {
                    val range = selection.packed
                    val container = handleState.h
                    val pending = handleState.e
                    var classification: TextClassification? = null
                    // A stored classification is used only once the pending task is done, and only
                    // if its range and text equal the current ones. A result computed for another
                    // selection is therefore dropped. pending.cancel(null) is called afterwards.
                    if (pending.isDone()) {
                        val cached = handleState.g.getValue() as androidx.compose.foundation.text.selection.x0_2?
                        classification =
                            if (cached != null && TextSpan.samePacked(range, cached.b) && text == cached.a) {
                                cached.c
                            } else {
                                null
                            }
                        pending.cancel(null)
                    }
                    // With no matching classification, only the default items are added before the
                    // text actions.
                    if (classification == null) {
                        appendDefaults.invoke(menuBuilder)
                    } else {
                        // Classification items go ahead of the defaults. When actions exist, the
                        // item for action 0 is added. Otherwise a single item with index -1 is
                        // added, but only if there is an icon or label and also an intent or click
                        // listener.
                        if (!classification.getActions().isEmpty()) {
                            menuBuilder.items.add(ClassificationItem(container, classification, 0))
                        } else if ((classification.getIcon() != null ||
                                    !TextUtils.isEmpty(classification.getLabel())) &&
                            (classification.getIntent() != null || classification.getOnClickListener() != null)
                        ) {
                            menuBuilder.items.add(ClassificationItem(container, classification, -1))
                        }
                        // Defaults come between the first action and the rest. Example: with three
                        // actions the menu gets action 0, then the defaults, then actions 1 and 2.
                        appendDefaults.invoke(menuBuilder)
                        val actions: List<RemoteAction> = classification.getActions()
                        val size = actions.size
                        for (i in 0 until size) {
                            val action = actions[i]
                            // The first action is already added above.
                            if (i > 0) {
                                menuBuilder.items.add(ClassificationItem(container, classification, i))
                            }
                        }
                    }
                    // Text actions are appended last, after all classification items, using the
                    // selection checked above.
                    TextActions.append(menuBuilder, context, isEditable, text, selection.packed)
                } else {
                    // On this path the defaults are added first. Text actions are appended only
                    // when both text and selection exist, so a null selection leaves just the
                    // defaults.
                    appendDefaults.invoke(menuBuilder)
                    if (text != null && selection != null) {
                        TextActions.append(menuBuilder, context, isEditable, text, selection.packed)
                    }
                }
                Unit
            }
            8 -> {
                val sheet = c as androidx.compose.material3.x_2
                val block = d as MultiCaseBlock
                val composer = first as Composer
                sheet.a(block, composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
            9 -> {
                val appearance = c as TextAppearance
                val content = d as ComposableBlock
                val composer = first as Composer
                r3_2.a(appearance, content, composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
            10 -> {
                val tracker = c as RememberTracker
                val writer = d as y2
                val index = first as Int
                // second is dispatched by runtime type. k_2 values are queued in tracker.pending.
                // A p2_2 whose a is not an r_2 goes to v_2.f and then tracker.release, while every
                // d2_2 goes to v_2.f and then its own d(). Any other type is ignored.
                if (second is androidx.compose.runtime.k_2) {
                    tracker.pending.add(second)
                } else if (second is androidx.compose.runtime.p2_2) {
                    if (second.a !is androidx.compose.runtime.r_2) {
                        androidx.compose.runtime.v_2.f(writer, index, second)
                        tracker.release(second)
                    }
                } else if (second is androidx.compose.runtime.d2_2) {
                    androidx.compose.runtime.v_2.f(writer, index, second)
                    second.d()
                }
                Unit
            }
            11 -> {
                val state = c as androidx.media3.ui.compose.state.b_2
                val player = d as androidx.media3.common.o0_2
                val listenedPlayer = first as androidx.media3.common.o0_2
                val events = second as androidx.media3.common.l0_2
                // changes and otherChanges read the same events.a, so the three checks below test
                // one flag set. Each check runs on its own, and several can fire in one call.
                val changes = events.a
                val otherChanges = events.a
                // For flag 25, state.a is updated from player only when the listened player's b0
                // differs from k1_2.d and d0.e is not 1. J() is called before each of those reads.
                if (changes.a.get(25)) {
                    val exoPlayer = listenedPlayer as androidx.media3.exoplayer.f0_2
                    exoPlayer.J()
                    if (exoPlayer.b0 != androidx.media3.common.k1_2.d) {
                        exoPlayer.J()
                        if (exoPlayer.d0.e != 1) {
                            val size = androidx.media3.ui.compose.state.b_2.b(player)
                            state.a.setValue(size)
                        }
                    }
                }
                if (otherChanges.a.get(26)) {
                    // Flag 26 resets state.b to false every time it is present.
                    state.b.setValue(false)
                }
                if (otherChanges.a.get(2)) {
                    val basePlayer = player as androidx.media3.common.g_2
                    // The timeline is taken from the player only when b(17) is true; otherwise
                    // z0.a is used.
                    val timeline = if (basePlayer.b(17)) {
                        (basePlayer as androidx.media3.exoplayer.f0_2).o()
                    } else {
                        androidx.media3.common.z0.a
                    }
                    // When timeline.p() is true, the stored state.c value is dropped before
                    // state.c(player) runs.
                    if (timeline.p()) {
                        state.c = null
                        state.c(player)
                    } else {
                        val period = androidx.media3.common.x0_2()
                        // If b(30) holds and d0.i.d.a is not empty, state.c becomes b of the
                        // period at the current period index, or index 0 when d0.a.p() is true.
                        // state.c(player) then runs and the branch returns early, skipping the
                        // checks below.
                        if (basePlayer.b(30)) {
                            val exoPlayer = basePlayer as androidx.media3.exoplayer.f0_2
                            exoPlayer.J()
                            if (!exoPlayer.d0.i.d.a.isEmpty()) {
                                exoPlayer.J()
                                var periodIndex = 0
                                if (!exoPlayer.d0.a.p()) {
                                    val playbackInfo = exoPlayer.d0
                                    periodIndex = playbackInfo.a.b(playbackInfo.b.a)
                                }
                                state.c = timeline.f(periodIndex, period, true).b
                                state.c(player)
                                return Unit
                            }
                        }
                        // Otherwise the stored value is kept only if the timeline still finds it
                        // (b is not -1) and that period's window index equals m(). If it is
                        // missing or points to another window, it is cleared and state.c(player)
                        // runs. A null value also triggers that call.
                        val periodUid = state.c
                        if (periodUid != null) {
                            val index = timeline.b(periodUid)
                            if (index != -1) {
                                val windowIndex = timeline.f(index, period, false).c
                                if ((basePlayer as androidx.media3.exoplayer.f0_2).m() != windowIndex) {
                                    state.c = null
                                    state.c(player)
                                }
                            } else {
                                state.c = null
                                state.c(player)
                            }
                        } else {
                            state.c(player)
                        }
                    }
                }
                Unit
            }
            12 -> {
                val painter = c as androidx.compose.ui.graphics.painter.d_2
                val description = d as String
                val composer = first as Composer
                PainterImage.show(painter, description, composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
            13 -> {
                val modifier = c as Modifier
                val items = d as List<*>
                val composer = first as Composer
                DramaCards.list(modifier, items, composer, androidx.compose.runtime.b_2.u(7))
                Unit
            }
            14 -> {
                val modifier = c as Modifier
                val onClick = d as Function0<*>
                val composer = first as Composer
                RewardComponents.entry(modifier, onClick, composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
            15 -> {
                val onFirst = c as Function0<*>
                val onSecond = d as Function0<*>
                val composer = first as Composer
                RewardComponents.actions(onFirst, onSecond, composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
            16 -> {
                val screen = c as DramaScreen
                val view = d as ComposeView
                val composer = first as Composer
                val flags = second as Int
                val adverts = DramaScreen.adverts
                // changed is true unless the low two bits equal 2, and skipBit is bit 0. Examples:
                // flags 2 gives changed false and skipBit 0; flags 3 gives changed true and
                // skipBit 1.
                val changed = (flags and 3) != 2
                val skipBit = flags and 1
                val composerImpl = composer as androidx.compose.runtime.u_2
                // When N returns false, Q() is called instead and none of the content below is
                // built.
                if (composerImpl.N(skipBit, changed)) {
                    val pointsKey = PreferenceKeys.userPoints
                    val fallback: Int = 0
                    // The user's points are read from the preferences data store under userPoints
                    // with fallback 0, and the error handler carries the same fallback.
                    // screen.initialPoints is passed as the initial value of the resulting state.
                    val data = UserPreferences.dataStore().data
                    val points = MultiCaseBlock(data, pointsKey, fallback, 17)
                    val onError = DefaultOnError(fallback, "\u83b7\u53d6\u7528\u6237\u79ef\u5206", null)
                    val pointsState = androidx.constraintlayout.compose.a_2.m(
                        kotlinx.coroutines.flow.z_2(points, onError),
                        screen.initialPoints,
                        composerImpl,
                        0
                    )
                    // The content block is remembered under a fixed key and captures screen, view
                    // and pointsState, so the themed content works with the points state built
                    // above.
                    AppTheme.wrap(
                        null,
                        false,
                        ComposableBlocks.rememberBlock(
                            1190729534,
                            androidx.compose.foundation.gestures.g0_2(screen, view, pointsState, 8),
                            composerImpl
                        ),
                        composerImpl,
                        384
                    )
                } else {
                    composerImpl.Q()
                }
                Unit
            }
            17 -> {
                val modifier = c as Modifier
                val url = d as String
                val composer = first as Composer
                coil3.network.g_2.d(modifier, url, composer, androidx.compose.runtime.b_2.u(385))
                Unit
            }
            18 -> {
                // Here d holds the view model and c the modifier, and RewardsScreen.show receives
                // them in view model, modifier order.
                val viewModel = d as RewardsViewModel
                val modifier = c as Modifier
                val composer = first as Composer
                RewardsScreen.show(viewModel, modifier, composer, androidx.compose.runtime.b_2.u(49))
                Unit
            }
            19 -> {
                val scope = c as CoroutineScope
                val starViewModel = d as StarViewModel
                val composer = first as Composer
                val flags = second as Int
                val changed = (flags and 3) != 2
                val skipBit = flags and 1
                val localComposer = composer as androidx.compose.runtime.u_2
                if (localComposer.N(skipBit, changed)) {
                    // Using or instead of || makes both h calls run on every pass. If either input
                    // changed, or K() returned the o_2.a marker, a new callback capturing scope
                    // and starViewModel is built and stored with g0.
                    val inputsChanged = localComposer.h(scope) or localComposer.h(starViewModel)
                    var onSelect = localComposer.K()
                    val empty = androidx.compose.runtime.o_2.a
                    if (inputsChanged || onSelect == empty) {
                        onSelect = androidx.compose.ui.text.input.i(20, scope, starViewModel)
                        localComposer.g0(onSelect)
                    }
                    val selectCallback = onSelect as Function1<*, *>
                    // onRefresh follows the same reuse rule but depends only on starViewModel, so
                    // a change of scope alone does not rebuild it.
                    val viewModelChanged = localComposer.h(starViewModel)
                    var onRefresh = localComposer.K()
                    if (viewModelChanged || onRefresh == empty) {
                        onRefresh = ScreenAction(starViewModel, 16)
                        localComposer.g0(onRefresh)
                    }
                    StarScreen.show(selectCallback, onRefresh as Function0<*>, localComposer, 0)
                } else {
                    localComposer.Q()
                }
                Unit
            }
            20 -> {
                // Slots are reversed compared with branch 19's output: d holds the select callback
                // and c the refresh callback.
                val onSelect = d as Function1<*, *>
                val onRefresh = c as Function0<*>
                val composer = first as Composer
                StarScreen.show(onSelect, onRefresh, composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
            21 -> {
                val config = c as ThemeConfig
                val content = d as ComposableBlock
                val composer = first as Composer
                // ThemeProvider.provide takes the b_2.u value and the composer before config and
                // content.
                ThemeProvider.provide(androidx.compose.runtime.b_2.u(49), composer, config, content)
                Unit
            }
            22 -> {
                val modifier = c as Modifier
                val setting = d as ThemeSetting
                val composer = first as Composer
                SettingItems.row(modifier, setting, composer, androidx.compose.runtime.b_2.u(7))
                Unit
            }
            // Forwards the context array, the IntRef, the Unit and the element to
            // CombinedContext.d, and returns whatever that call returns.
            23 -> CombinedContext.d(
                c as Array<CoroutineContext>,
                d as Ref.IntRef,
                first as Unit,
                second as CoroutineContext.Element
            )
            else -> {
                // Every selector value not matched above, including anything outside 0 to 23,
                // lands here and is treated as a SlotHost call.
                val host = c as SlotHost
                val slotState = d as SlotState
                val composer = first as Composer
                host.content(slotState, composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
        }
    }
}
