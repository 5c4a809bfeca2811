/*
 * Lays out the My List page: MyListScreen holds the page state and the tab row, RecordGridSection
 * and RecordListSection draw the favourites or history contents or an empty state, and RecordItem
 * draws one favourite. Edit mode and the selected ids come from the edit controller's flows and
 * are read as Compose state. They go down to the sections as plain values, and taps go back up
 * through action objects from the mylist packages, which are handed the controller or the page's
 * mutable state. The top-level functions are exposed to Java as static members of AdHostUtils.
 */
@file:JvmName("AdHostUtils")

package records

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import com.android.now.shortdrama.ui.components.drama.MyListDramaClickHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.ui.screens.main.mylist.DeleteButtonContent
import com.android.now.shortdrama.ui.screens.main.mylist.DeleteModeToggle
import com.android.now.shortdrama.ui.screens.main.mylist.DramaRecordItemContent
import com.android.now.shortdrama.ui.screens.main.mylist.MyListSectionWrapper
import com.android.now.shortdrama.ui.screens.main.mylist.MyListTopBar
import com.android.now.shortdrama.ui.screens.main.mylist.EditModeToggleAction
import com.android.now.shortdrama.ui.screens.main.mylist.MyListEditController
import com.android.now.shortdrama.ui.screens.main.mylist.SelectionToggle
import com.android.now.tellato.ui.screens.main.mylist.DeleteConfirmAction
import com.android.now.tellato.ui.screens.main.mylist.EmptyShowTracker
import com.android.now.tellato.ui.screens.main.mylist.ExitEditModeEffect
import com.android.now.tellato.ui.screens.main.mylist.MyListContentLambda
import com.android.now.tellato.ui.screens.main.mylist.SelectModeTrackingEffect
import kotlinx.coroutines.flow.drop

/**
 * The My List page: favourites (a grid) and recently watched (a list) under two tabs. Edit mode
 * selects records of the shown tab; the delete button asks for confirmation and then removes the
 * selection through onDeleteFavorites or onDeleteHistories. An empty tab offers onEmptyAction.
 * The shown tab is kept in the edit controller's selectedTab (0 favourites, 1 recently watched).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MyListScreen(
    onEmptyAction: () -> Unit,
    onRecordClick: (DramaRecord) -> Unit,
    favorites: List<DramaRecord>,
    playHistories: List<DramaRecord>,
    onDeleteFavorites: (Set<String>) -> Unit,
    onDeleteHistories: (Set<String>) -> Unit,
    editController: MyListEditController,
) {
    // Seeded once from the controller's saved tab; remember has no key, so later outside writes to
    // selectedTab do not reach this state, while the keyed effect below writes each local change
    // back.
    val selectedCategory = remember { mutableStateOf(editController.selectedTab.value) }
    // collectAsState recomposes the page whenever the controller's edit mode or selection changes.
    val isEditing = editController.deleteMode.collectAsState()
    val selection = editController.selectedIds.collectAsState()
    // A local mutable copy of the selection, needed because DeleteModeToggle and
    // DeleteConfirmAction take it as state; until the effect below runs after a change, it still
    // holds the previous set.
    val selectedIds = remember { mutableStateOf(emptySet<String>()) }
    // Restarts whenever the collected selection changes, and copies the new set in.
    LaunchedEffect(selection.value) { selectedIds.value = selection.value }
    // Gates the confirmation below; DeleteModeToggle and DeleteConfirmAction get it as state.
    val confirmVisible = remember { mutableStateOf(false) }
    // Reasons for entering and leaving edit mode; the toggle, exit and confirm actions get them as
    // state, and SelectModeTrackingEffect gets both.
    val enterReason = remember { mutableStateOf("") }
    val exitReason = remember { mutableStateOf("") }
    // Each change of edit mode after the first composition is reported with its reason.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value first and then each differing new one; for false,
        // true, false the drop leaves two emissions, true and false.
        snapshotFlow { isEditing.value }.drop(1).collect {
            // A new tracking effect runs in the collecting coroutine for each change; it is given
            // isEditing itself, not the emitted value.
            SelectModeTrackingEffect(isEditing, enterReason, exitReason)(this)
        }
    }
    // Switching tabs leaves edit mode.
    LaunchedEffect(selectedCategory.value) {
        // Keyed on the tab, so this runs on first composition and on each switch, storing the tab
        // before the exit effect runs.
        editController.selectedTab.value = selectedCategory.value
        // Also runs on first composition, because the key's first value starts the effect.
        ExitEditModeEffect(editController, isEditing, exitReason)(this)
    }
    // Tab 0 shows favourites; any other value, normally 1, shows the watch history.
    val records = if (selectedCategory.value == 0) favorites else playHistories

    // Tab row at the top, the section filling the remaining space, and the delete button at the
    // bottom while editing.
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A tab tap only writes selectedCategory; the keyed effect above then syncs the
            // controller and leaves edit mode.
            CategoryTab(stringResource(R.string.mylist_favorites), selectedCategory.value == 0) { selectedCategory.value = 0 }
            CategoryTab(stringResource(R.string.history_section_title), selectedCategory.value == 1) { selectedCategory.value = 1 }
            // Pushes the edit or clear action to the row's end.
            Spacer(Modifier.weight(1f))
            // The action is hidden while the shown tab has no records.
            if (records.isNotEmpty()) {
                // While editing, the label is history_clear_button and the action is kind 1 with
                // exitReason; otherwise it is mylist_edit and kind 0 with enterReason.
                if (isEditing.value) {
                    Text(
                        text = stringResource(R.string.history_clear_button),
                        color = Color.White,
                        modifier = Modifier.clickable(onClick = EditModeToggleAction(editController, exitReason, 1) as () -> Unit),
                    )
                } else {
                    Text(
                        text = stringResource(R.string.mylist_edit),
                        color = Color.White,
                        modifier = Modifier.clickable(onClick = EditModeToggleAction(editController, enterReason, 0) as () -> Unit),
                    )
                }
            }
        }
        // Takes the height left between the tab row and the delete button.
        Box(modifier = Modifier.weight(1f)) {
            // Handed down to the section as its onSelect.
            val onSelect = SelectionToggle(editController, 0)
            // MyListSectionWrapper: kind 0 draws the grid, any other kind the list.
            MyListSectionWrapper(records, isEditing.value, selectedIds.value, onSelect, onRecordClick, onEmptyAction, 0, selectedCategory.value)
                .invoke(currentComposer, 0)
        }
        // Only in edit mode, and only on a tab that has records.
        if (isEditing.value && records.isNotEmpty()) {
            // Counts the local copy, so it can trail the controller's selection until the copying
            // effect has run.
            val count = selectedIds.value.size
            // Disabled when nothing is selected; with 3 ids selected, the content is
            // DeleteButtonContent(3).
            Button(
                onClick = DeleteModeToggle(confirmVisible, selectedCategory, selectedIds, 0),
                enabled = count > 0,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                content = rowContent<@Composable RowScope.() -> Unit>(DeleteButtonContent(count)),
            )
        }
    }
    // Composed after the column, and only while confirmVisible is true.
    if (confirmVisible.value) {
        // The same toggle type as the delete button's, with kind 1 instead of 0, serves as the
        // cancel action.
        val onCancel = DeleteModeToggle(confirmVisible, selectedCategory, selectedIds, 1)
        // Gets both delete callbacks together with the tab state, the selection, confirmVisible
        // and the exit reason; the casts widen the id types to what it takes.
        val onConfirm = DeleteConfirmAction(
            onDeleteFavorites as (Set<Any>) -> Unit,
            onDeleteHistories as (Set<Any>) -> Unit,
            editController,
            selectedCategory,
            selectedIds as MutableState<Set<Any>>,
            confirmVisible,
            exitReason,
        )
        // Arguments in order: title, message with the selection count (2 selected ids fill in 2),
        // confirm label, confirm action, cancel action.
        MyListTopBar(
            stringResource(R.string.mylist_delete_title),
            stringResource(R.string.mylist_delete_message, selectedIds.value.size),
            stringResource(R.string.histroy_delete),
            onConfirm,
            onCancel,
        ).invoke(currentComposer, 0)
    }
}

/**
 * A tab label: white and semibold when selected, grey and medium otherwise.
 */
@Composable
private fun CategoryTab(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        color = if (selected) Color.White else Color(0xFF9E9E9E),
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** The favourites as a three-column grid of covers, or the empty state. */
@Composable
fun RecordGridSection(
    records: List<DramaRecord>,
    editMode: Boolean,
    selectedIds: Set<String>,
    onSelect: (String) -> Unit,
    onRecordClick: (DramaRecord) -> Unit,
    onEmptyAction: () -> Unit,
) {
    // With no favourites, the hint and the go-watch button replace the grid, and the return skips
    // it.
    if (records.isEmpty()) {
        EmptyRecords(stringResource(R.string.favorite_empty_hint), onEmptyAction)
        return
    }
    // Three fixed columns, so 7 favourites fill rows of 3, 3 and 1.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items are identified by position, not by record id.
        itemsIndexed(records) { _, record ->
            val id = record.dramaDetail.uniqueId
            // A cell counts as selected when its uniqueId is in selectedIds; the toggle handed to
            // it calls onSelect with that id.
            DramaRecordItemContent(record, onRecordClick, editMode, id in selectedIds, { onSelect(id) }, {}, 0).invoke(currentComposer, 0)
        }
    }
}

/** The recently watched dramas as a list of rows, or the empty state. */
@Composable
fun RecordListSection(
    records: List<DramaRecord>,
    editMode: Boolean,
    selectedIds: Set<String>,
    onSelect: (String) -> Unit,
    onRecordClick: (DramaRecord) -> Unit,
    onEmptyAction: () -> Unit,
) {
    // Same empty handling as the grid, with the history hint.
    if (records.isEmpty()) {
        EmptyRecords(stringResource(R.string.mylist_history_empty), onEmptyAction)
        return
    }
    // The list body is a MyListContentLambda over the records; the unchecked casts widen the
    // selection and callbacks to the types it takes.
    @Suppress("UNCHECKED_CAST")
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = MyListContentLambda(
            records,
            selectedIds as Set<Any>,
            onRecordClick as (Boolean) -> Unit,
            editMode,
            onSelect as (Any) -> Unit,
            {},
            0,
        ),
    )
}

/**
 * One favourite: the cover with its title below. Outside edit mode a tap opens the drama; in edit
 * mode a tap toggles the selection, shown by the check mark on the cover.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecordItem(
    record: DramaRecord,
    onClick: (DramaRecord) -> Unit,
    editMode: Boolean,
    selected: Boolean,
    onToggleSelection: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Cover and title both come from the record's drama detail.
    val detail = record.dramaDetail
    // A new MyListDramaClickHandler is built on each click from the current editMode, so the tap
    // follows the mode at that moment.
    Column(
        modifier = Modifier.combinedClickable(
            onClick = { MyListDramaClickHandler(editMode, onToggleSelection, record, onClick, 1)() },
            onLongClick = onLongClick,
        ),
    ) {
        Box {
            // The cover is cropped to 3:4 and clipped to rounded corners; the dark background
            // shows behind it until the image is drawn.
            AsyncImage(
                model = detail.coverProxy360,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3f / 4f)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0xFF212121)),
            )
            // The check appears only in edit mode; its tint, accent or grey, shows whether the
            // record is selected.
            if (editMode) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    tint = if (selected) Color(0xFFD40D4A) else Color(0xFF616161),
                    modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(22.dp),
                )
            }
        }
        // A 4dp gap between the cover and the title.
        Spacer(Modifier.height(4.dp))
        // A title longer than two lines ends in an ellipsis, and a null title shows as empty.
        Text(
            text = detail.title.orEmpty(),
            color = Color.White,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun EmptyRecords(hint: String, onEmptyAction: () -> Unit) {
    // Keyed on Unit, it runs once each time this empty state enters the composition and not again
    // on recomposition.
    LaunchedEffect(Unit) { EmptyShowTracker()(this) }
    // Centred, 120dp from the top, with 50dp side margins.
    Column(
        modifier = Modifier.fillMaxSize().padding(top = 120.dp, start = 50.dp, end = 50.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = hint, color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(24.dp))
        // The go-watch button just runs onEmptyAction.
        Button(onClick = onEmptyAction) { Text(stringResource(R.string.mylist_go_watch)) }
    }
}

/** The lowered row content as a button's content (unchecked: a function type's cast checks its arity). */
@Suppress("UNCHECKED_CAST")
private fun <T> rowContent(content: Any): T = content as T
