/*
 * Supplies a set of Compose content blocks, each picked by an integer index and run through one
 * generic three-argument invoke. Most indices treat the second and third arguments as a Composer
 * and change flags and pass them to renderSlot, which either draws a fixed header, hint, spacer or
 * label or skips the group. Indices 8 and 9 instead treat the arguments as a lazy list scope, a
 * list of dramas and a callback, and add items to that list. Any index outside 0 to 22 works as a
 * layout measure block. The opt-in allows the direct Composer calls made here.
 */
@file:OptIn(InternalComposeApi::class)

package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.now.shortdrama.R
import com.android.now.shortdrama.ui.components.drama.ListItemAccessor
import com.android.now.shortdrama.ui.screens.main.home.HomeDramaRow
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Slot lambdas for list items, buttons, scaffolds and a layout modifier, selected by [index].
 */
class ComposeSlotRenderer(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * What p1, p2 and p3 mean depends on index, and each branch casts them without checking, so
     * arguments of another shape for a given index throw a ClassCastException. Indices 0, 2 and 16
     * give the same header, 1, 3 and 17 the same hint, 11 and 12 the same 16 dp spacer, and 19 and
     * 20 the same text.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (index) {
            0 -> renderSlot(p2, p3) {
                SectionHeader(text = stringResource(R.string.home_continue_watching))
            }
            1 -> renderSlot(p2, p3) { EmptyHint() }
            2 -> renderSlot(p2, p3) {
                SectionHeader(text = stringResource(R.string.home_continue_watching))
            }
            3 -> renderSlot(p2, p3) { EmptyHint() }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Index 4 reads the flags the same way renderSlot does but emits nothing when it
                // executes; it only decides whether to skip the group.
                if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> renderSlot(p2, p3) { Spacer(modifier = Modifier.height(48.dp)) }
            6 -> renderSlot(p2, p3) {
                Text(
                    text = stringResource(R.string.empty_hint),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            7 -> renderSlot(p2, p3) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.history_section_title),
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            8 -> {
                // Pairs the dramas into rows of two, and an odd count leaves a last row of one, so
                // five dramas give rows of sizes 2, 2 and 1 and three list items; a null key lets
                // the lazy list key items by position.
                val rows = (p2 as List<*>).chunked(2)
                (p1 as LazyListScope).items(
                    count = rows.size,
                    key = null,
                    contentType = ListItemAccessor(5, rows),
                    itemContent = lazyItemContent(composableLambdaInstance(2039820996, true, HomeDramaRow(rows, 0, p3 as Function1<*, *>))
                    )
                )
            }
            9 -> {
                // Unlike index 8, each drama becomes its own list item, and HomeDramaRow gets the
                // unsplit list with 1 instead of 0.
                val dramas = p2 as List<*>
                (p1 as LazyListScope).items(
                    count = dramas.size,
                    key = null,
                    contentType = ListItemAccessor(6, dramas),
                    itemContent = lazyItemContent(composableLambdaInstance(2039820996, true, HomeDramaRow(dramas, 1, p3 as Function1<*, *>))
                    )
                )
            }
            // Indices 10, 21 and 22 return Unit without touching the composer or any argument.
            10 -> Unit
            11 -> renderSlot(p2, p3) { Spacer(modifier = Modifier.height(16.dp)) }
            12 -> renderSlot(p2, p3) { Spacer(modifier = Modifier.height(16.dp)) }
            13 -> renderSlot(p2, p3) {
                Text(
                    modifier = Modifier
                        .padding(vertical = 10.5.dp),
                    text = stringResource(R.string.histroy_delete),
                    color = Color(0xFFFAFAFA),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            14 -> renderSlot(p2, p3) { Spacer(modifier = Modifier.height(24.dp)) }
            15 -> renderSlot(p2, p3) {
                Text(
                    text = stringResource(R.string.history_clear_button),
                    modifier = Modifier
                        .padding(vertical = 10.5.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            16 -> renderSlot(p2, p3) {
                SectionHeader(text = stringResource(R.string.home_continue_watching))
            }
            17 -> renderSlot(p2, p3) { EmptyHint() }
            18 -> renderSlot(p2, p3) {
                // Centers a 100 dp image above the hint text, with 32 dp of space above and below
                // the whole block.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp, horizontal = 0.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                        Image(painter = painterResource(R.drawable.history_list_empty), contentDescription = null, modifier = Modifier.size(100.dp))
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = stringResource(R.string.favorite_empty_hint), color = Color.White, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            19 -> renderSlot(p2, p3) {
                Text(
                    text = stringResource(R.string.has_read_all),
                    modifier = Modifier
                        .padding(vertical = 16.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium
                )
            }
            20 -> renderSlot(p2, p3) {
                Text(
                    text = stringResource(R.string.has_read_all),
                    modifier = Modifier
                        .padding(vertical = 16.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium
                )
            }
            21 -> Unit
            22 -> Unit
            // Measures the child at a fixed width-to-height ratio of 0.562249 (about 9:16).
            else -> with(p1 as MeasureScope) {
                val constraints = p3 as Constraints
                // The width cap is the incoming max width times the ratio, so a max width of 1080
                // gives round(607.23) = 607.
                val w = (constraints.maxWidth * 0.562249f).roundToInt()

                // The minimum width is the smaller of max height and w, so it never exceeds w:
                // with max height 2000 and w 607 the child must be exactly 607 wide, and with max
                // height 400 it may be 400 to 607 wide.
                val h = min(constraints.maxHeight, w)

                val placeable = (p2 as Measurable).measure(
                    constraints = Constraints(
                        minWidth = h,
                        maxWidth = w,
                        minHeight = constraints.minHeight,
                        maxHeight = constraints.maxHeight
                    )
                )
                // The reported width comes from the measured height, not the measured width, so a
                // child 1000 tall makes this layout 562 wide whatever width the child took; the
                // child sits at the top-left corner.
                layout((placeable.height * 0.562249f).roundToInt(), placeable.height) {
                    placeable.place(
                        x = 0,
                        y = 0
                    )
                }
            }
        }
}

/**
 * Runs [content] with the composer and change flags handed to a slot lambda,
 * skipping to the end of the group when nothing has to be recomposed.
 */
@Suppress("UNCHECKED_CAST")
private fun renderSlot(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    composer as Composer
    changed as Int
    // The mask 0x11 keeps bits 0 and 4 of changed, and only a result of exactly 16 (bit 4 set, bit
    // 0 clear) passes false and lets the composer skip; changed 16 may skip, while 0 or 17 report
    // a change.
    if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    } else {
        // Skipping leaves the group's earlier content in place instead of drawing it again.
        composer.skipToGroupEnd()
    }
}

/**
 * A composable lambda as a lazy list item's content. A plain `as` to that function type would
 * check the lambda's arity, which for a composable lambda reads as 2, and fail.
 */
internal fun lazyItemContent(lambda: Any): @Composable LazyItemScope.(Int) -> Unit = uncheckedCast(lambda)

/**
 * T is erased, so this cast performs no runtime check of its own.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T
