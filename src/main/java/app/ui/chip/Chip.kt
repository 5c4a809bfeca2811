/*
 * Builds a chip-style popup surface in Compose, with a default palette, a container and a
 * clickable row. ChipSurface draws a column with an optional shadow, a background, a width taken
 * from its widest child, vertical padding and vertical scrolling. ChipSurfaceWithContent places
 * caller content inside that column and passes it the content color. IconLabelButton is a row
 * meant to sit in that column: an optional icon tinted with labelColor and a text label in
 * contentColor. All sizes, paddings and text-style values are read from FeedListCallback fields.
 */
package app.ui.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Palette used by ChipSurfaceWithContent when the caller gives no colors; both disabled colors are
 * black at 38% opacity.
 */
val DefaultChipColors = ChipColors(
    containerColor = Color.White,
    contentColor = Color.Black,
    labelColor = Color.Black,
    disabledContentColor = Color.Black.copy(alpha = 0.38f),
    disabledLabelColor = Color.Black.copy(alpha = 0.38f)
)

// 定义一个可重用的芯片表面容器组件
@Composable
internal fun ChipSurface(
    colors: ChipColors,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // 仅在阴影高度大于 0 时添加阴影
    val elevation = FeedListCallback.d
    // The shape is passed only to shadow, so it shapes the shadow outline, while the background
    // below is drawn with the default rectangle and no clip.
    val shape = x.f_2.b(FeedListCallback.e)
    val elevationModifier = if (elevation > 0.dp) modifier.shadow(elevation, shape) else modifier
    // Modifier order matters: the shadow sits behind the background, IntrinsicSize.Max makes the
    // column as wide as its widest child so fillMaxWidth rows stretch to match each other, and
    // verticalScroll comes after padding so content scrolls inside the padded area.
    Column(
        modifier = elevationModifier
            .background(colors.containerColor)
            .width(IntrinsicSize.Max)
            .padding(vertical = FeedListCallback.i)
            .verticalScroll(rememberScrollState()),
        content = content,
    )
}

/**
 * The content lambda gets a Color instead of the ColumnScope receiver, so content cannot call
 * ColumnScope modifiers directly.
 */
@Composable
fun ChipSurfaceWithContent(
    modifier: Modifier = Modifier,
    colors: ChipColors = DefaultChipColors,
    content: @Composable (Color) -> Unit
) {
    // content is a composable lambda that emits UI into the column. It receives contentColor.
    ChipSurface(colors = colors, modifier = modifier) {
        content(colors.contentColor)
    }
}

@Composable
fun IconLabelButton(
    text: String,
    colors: ChipColors,
    modifier: Modifier,
    icon: (@Composable (Color) -> Unit)?,
    onClick: () -> Unit
) {
    // Keyed on onClick, so the wrapper lambda is rebuilt only when onClick changes and clickable
    // keeps the same instance across recompositions.
    val clickAction = remember(onClick) { { onClick() } }
    // clickable comes before padding, so the horizontal padding is part of the touch target.
    // sizeIn after fillMaxWidth clamps the full width between the min and max widths, and the
    // height is fixed because the min and max heights use the same value.
    Row(
        modifier = modifier
            .clickable(onClickLabel = text, onClick = clickAction)
            .fillMaxWidth()
            .sizeIn(
                minWidth = FeedListCallback.a,
                minHeight = FeedListCallback.c,
                maxWidth = FeedListCallback.b,
                maxHeight = FeedListCallback.c
            )
            .padding(horizontal = FeedListCallback.h),
        horizontalArrangement = Arrangement.spacedBy(FeedListCallback.h),
        verticalAlignment = FeedListCallback.f
    ) {
        if (icon != null) {
            // Equal min and max widths fix the icon slot's width, and its height is capped at the
            // same value.
            Box(
                modifier = Modifier.sizeIn(
                    minWidth = FeedListCallback.j,
                    maxWidth = FeedListCallback.j,
                    maxHeight = FeedListCallback.j
                )
            ) {
                icon(colors.labelColor)
            }
        }

        // 使用 BasicText 显示标签内容
        BasicText(
            text = text,
            style = TextStyle(
                color = colors.contentColor,
                fontSize = FeedListCallback.m,
                fontWeight = FeedListCallback.n,
                letterSpacing = FeedListCallback.p,
                textAlign = FeedListCallback.g,
                lineHeight = FeedListCallback.o
            ),
            modifier = Modifier.weight(1f)
        )
    }
}
