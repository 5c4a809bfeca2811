/*
 * Renders one My List history row from a DramaRecord and its dramaDetail: a fixed-size cover, a
 * title-and-progress column filling the remaining width, and a check mark only in edit mode. The
 * row holds no selection state of its own. The caller supplies editMode and selected and receives
 * taps and long presses through the callbacks, so the row changes only when those inputs do. The
 * file's JvmName makes Java callers reach the composable as a static method of AdHostUtils.
 */
@file:JvmName("AdHostUtils")

package listitems

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import com.android.now.shortdrama.ui.components.drama.MyListDramaClickHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.model.DramaRecord

/**
 * One row of the My List history: cover, title and the episode reached. Outside edit mode a tap
 * opens the drama; in edit mode a tap toggles the row's selection, shown by the check mark. A long
 * press calls onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyListRecordItem(
    record: DramaRecord,
    onClick: (DramaRecord) -> Unit,
    editMode: Boolean,
    selected: Boolean,
    onToggleSelection: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Read once; the cover, the title and the episode count all come from it.
    val detail = record.dramaDetail
    // Each tap builds a MyListDramaClickHandler from editMode, onToggleSelection, record, onClick
    // and 1, and invokes it. A long press goes straight to onLongClick in either mode. Padding
    // follows the clickable, so the padded margin is also touchable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = { MyListDramaClickHandler(editMode, onToggleSelection, record, onClick, 1)() },
                onLongClick = onLongClick,
            )
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cropped to 72x96dp (3:4). The clip comes before the background, so the dark placeholder
        // also has rounded corners and shows until coverProxy360 loads or if it fails.
        AsyncImage(
            model = detail.coverProxy360,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(width = 72.dp, height = 96.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color(0xFF212121)),
        )
        // Fixed 12dp gap between the cover and the text column.
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the column whatever the cover, spacer and icon leave. For example, a
        // 360dp row in edit mode leaves 360 - 32 - 72 - 12 - 24 = 220dp, so long titles ellipsize
        // instead of pushing the icon out.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A null title shows as empty text, and longer titles cut off after two lines.
            Text(
                text = detail.title.orEmpty(),
                color = Color.White,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // Fills the resource's two arguments with episodeIndex, then dramaCount; for example,
            // 3 and 40.
            Text(
                text = stringResource(R.string.mylist_episode_progress, record.episodeIndex, detail.dramaCount),
                color = Color(0xFF9E9E9E),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Outside edit mode no icon is laid out, so the text column gains those 24dp.
        if (editMode) {
            // The same icon serves both states; only the tint tells selected (red) from unselected
            // (grey).
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                tint = if (selected) Color(0xFFD40D4A) else Color(0xFF616161),
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
