/*
 * Draws a full-size, rounded, clickable card for one drama: the cover cropped to fill it, a close
 * icon in the top-right corner, and a bottom band that holds the title and a watch button. Both
 * the card and the watch button call onGotoDetail with the same drama; only the icon calls
 * onClose. When the cover loads, DominantColorCoroutine is given the success state and the colour
 * holder. The band's gradient ends in whatever colour the holder then holds, or in translucent
 * black while it is null.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.android.now.shortdrama.R
import com.android.now.tellato.data.resource.control.DramaDetailData
import theme.GradientEnd
import theme.GradientStart

/**
 * The launch recommendation: one drama's cover with its title and a watch button, and a close
 * button; the title's gradient takes the cover's most common colour. Nothing is drawn without a drama.
 */
@Composable
fun RecommendCover(drama: DramaDetailData?, onGotoDetail: (DramaDetailData) -> Unit, onClose: () -> Unit) {
    // With no drama, nothing is composed, including the colour holder.
    if (drama == null) return
    // The cover's most common colour, once the cover has loaded.
    val dominantColor = remember { mutableStateOf<Int?>(null) }
    // The whole card opens the detail, so a tap anywhere except the close icon leads there.
    Box(Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)).clickable { onGotoDetail(drama) }) {
        // Crop fills the card at any aspect ratio by cutting the cover's edges, with no bars; the
        // title also serves as the image's content description.
        AsyncImage(
            drama.cover, drama.title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop,
            onSuccess = { DominantColorCoroutine(it, dominantColor) },
        )
        // Declared after the image, so it is drawn over it. The clickable comes after the 4 dp
        // inner padding, so the tappable area is 28 - 2×4 = 20 dp, not the whole 28 dp circle.
        Icon(
            Icons.Filled.Close, stringResource(R.string.recommend_close), tint = Color.White,
            modifier = Modifier.align(Alignment.TopEnd).padding(12.dp).size(28.dp)
                .background(Color(0x66000000), CircleShape).padding(4.dp).clickable { onClose() },
        )
        // Runs from transparent at the band's top to the cover colour at its bottom, so the cover
        // fades into the text area.
        Box(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, dominantColor.value?.let { Color(it) } ?: Color(0xCC000000)))).padding(16.dp),
        ) {
            // The 56 dp bottom padding keeps up to two lines of title clear of the watch button,
            // which is aligned to the band's bottom; a null title shows as blank.
            Text(
                drama.title ?: "", Modifier.align(Alignment.TopCenter).padding(bottom = 56.dp), color = Color.White,
                fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center,
            )
            // The clickable comes before the vertical padding, so the whole pill responds to a
            // tap, not only the text.
            Text(
                stringResource(R.string.recommend_watch),
                Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .background(Brush.horizontalGradient(listOf(GradientStart, GradientEnd)), RoundedCornerShape(24.dp))
                    .clickable { onGotoDetail(drama) }.padding(vertical = 12.dp),
                color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
            )
        }
    }
}
