/*
 * Draws one search result row: a cover image, a single-line title whose first case-insensitive
 * match of the trimmed query is coloured GradientStart, and a hotValueText line. When the row is
 * selected, the cover grows from 48x64 to 72x96 dp, and a non-blank description appears in up to
 * two lines.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.android.now.shortdrama.data.model.ShortPlayModel
import theme.GradientStart

/**
 * One search result: the cover, the title with the searched text marked, and, once the search
 * was confirmed ([selected]), the description. A tap reports the drama.
 */
@Composable
fun SearchResultItem(drama: ShortPlayModel, onClick: (ShortPlayModel) -> Unit, query: String, selected: Boolean) {
    val data = drama.data
    // A null title becomes empty, so the image description and the match search always work on a
    // string.
    val title = data.title ?: ""
    Row(
        Modifier.fillMaxWidth().clickable { onClick(drama) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = data.cover,
            contentDescription = title,
            modifier = Modifier.size(if (selected) 72.dp else 48.dp, if (selected) 96.dp else 64.dp)
                .clip(RoundedCornerShape(6.dp)).background(Color(0x29FFFFFF)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // A blank query skips matching and gives -1; otherwise the trimmed query is searched
            // ignoring case, so the query " dra" in "Drama" gives start 0.
            val start = if (query.isBlank()) -1 else title.indexOf(query.trim(), ignoreCase = true)
            Text(
                buildAnnotatedString {
                    // With no match, the whole title is appended unstyled.
                    if (start < 0) {
                        append(title)
                    } else {
                        // The end uses the trimmed length, so the highlight covers just the
                        // matched text; for example, start 0 with "dra" gives end 3 and marks
                        // "Dra".
                        val end = start + query.trim().length
                        append(title.substring(0, start))
                        withStyle(SpanStyle(color = GradientStart)) { append(title.substring(start, end)) }
                        append(title.substring(end))
                    }
                },
                color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium,
                maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            // Needs both selection and a description with non-blank text; a null description shows
            // nothing.
            if (selected && !data.description.isNullOrBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(data.description, color = Color(0x99FFFFFF), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            Spacer(Modifier.height(4.dp))
            // Always shown, whether the row is selected or not, below a 4dp gap.
            Text(drama.hotValueText, color = Color(0x66FFFFFF), fontSize = 12.sp)
        }
    }
}
