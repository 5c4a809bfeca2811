/*
 * The theme options page: the settings content laid out in a constraint layout, with the saved
 * theme type and colour scheme. Choosing a type or a scheme saves it through SaveThemeTypeAction or
 * SaveColorSchemeAction, and the flows the page reads follow.
 */
// The measurer, the inline constraint set and the scope's constructor are internal to ConstraintLayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.uicomponent.theme.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.core.widgets.Optimizer
import com.android.now.shortdrama.R
import com.android.now.uicomponent.theme.ColorSchemeEntity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Reads the saved colour scheme from the view model's flow and the theme type from the theme
 * repository, picks the matching option, and lays out SettingsScreenContent with
 * ConstraintLayout's measurer. Both choosers launch their save actions in this composition's
 * scope, so a save runs apart from the click handler itself.
 */
@Composable
fun ThemeOptionsScreen(viewModel: ThemeSettingViewModel, onBack: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val scheme = (viewModel.stateFlow as StateFlow<ColorSchemeEntity>).collectAsState()
    // Collected as state, so each value the repository's flow emits recomposes this page.
    val themeType = ThemeSettings.getThemeRepository().systemStyleFlow().collectAsState()
    // Tied to this composition, so any save launched from it is cancelled if the page leaves
    // composition.
    val scope = rememberCoroutineScope()
    // The saved scheme's option; a scheme no option has keeps the first option's previews.
    val current = themeOptions.firstOrNull { it.entity == scheme.value }
        ?: themeOptions[0].copy(entity = scheme.value)
    // ConstraintLayout's inline layout in its lowered form: SettingsScreenContent is its
    // content, RemeasureToggleAction its remeasure step, ConstraintMeasureBlock its placement and
    // ConstraintSemanticsApplier its semantics.
    val density = LocalDensity.current
    // Remembered without a key, so the measurer keeps the first density even if the density later
    // changes.
    val measurer = remember { Measurer2(density) }
    // The same scope goes to SettingsScreenContent and to the inline constraint set below, so both
    // see one set of constraints.
    val constraintScope = remember { ConstraintLayoutScope() }
    val remeasureRequesterState = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(constraintScope) }
    // neverEqualPolicy makes every write count as a change even though the value is always Unit,
    // so writing Unit is enough to invalidate the measure.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // The policy reads contentTracker before measuring, which subscribes it to that state, so any
    // write to it reruns measurement.
    val measurePolicy = MeasurePolicy { measurables, constraints ->
        contentTracker.value
        // performMeasure fills this map with each measurable's placeable, and the placement block
        // reads it back.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Solves the constraint set against the incoming constraints and layout direction and
        // returns the layout's size.
        val size = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, placeableMap, Optimizer.OPTIMIZATION_STANDARD,
        )
        // Read after measuring so the policy also observes the remeasure flag; each toggle by
        // RemeasureToggleAction forces another pass.
        remeasureRequesterState.value
        // Placement is left to ConstraintMeasureBlock, which receives the same measurer,
        // measurables and placeable map used for measuring.
        layout(size.width, size.height, placementBlock = ConstraintMeasureBlock(measurer, measurables, placeableMap))
    }
    // MultiMeasureLayout lets the policy measure a child more than once, as the constraint
    // measurer may do; the background takes the current option's background colour.
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
        modifier = Modifier.fillMaxSize().background(Color(current.entity.backgroundColor))
            .semantics(properties = ConstraintSemanticsApplier(measurer)),
        measurePolicy = measurePolicy,
        content = {
            SettingsScreenContent(
                contentTracker,
                constraintScope,
                RemeasureToggleAction(remeasureRequesterState, constraintSet),
                onBack,
                themeType.value,
                { type -> scope.launch { SaveThemeTypeAction(type)() } },
                { entity -> scope.launch { SaveColorSchemeAction(entity)() } },
                current,
                themeOptions,
            )()
        },
    )
}

/** The page's title bar: a back button and the title. */
@Composable
fun SettingsScreenTitle(modifier: Modifier, icon: Painter, title: String, onBackPress: () -> Unit) {
    Row(modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Only the 24dp icon takes clicks, not the whole row, so the back target is the size of
        // the icon.
        Image(
            painter = icon,
            contentDescription = stringResource(R.string.theme_back),
            modifier = Modifier.size(24.dp).clickable(onClick = onBackPress),
        )
        Text(text = title, fontSize = 18.sp, modifier = Modifier.padding(start = 16.dp))
    }
}

/** The light and dark previews of the chosen options. */
@Composable
fun ThemeConfigures(modifier: Modifier, options: ThemeOptions) {
    // With weight 1 each, the two previews split the row equally, with 16dp between them.
    Row(modifier.padding(24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // The light preview comes first, then the dark one.
        for (preview in listOf(options.lightPreviewImageRes, options.darkPreviewImageRes)) {
            // Each image keeps width over height at 0.5625, so a 150dp-wide cell is about 266.7dp
            // tall; the clip comes before the background, so the primary colour fills only the
            // rounded 8dp shape behind the image.
            Image(
                painter = painterResource(preview),
                contentDescription = null,
                modifier = Modifier.weight(1f).aspectRatio(0.5625f).clip(RoundedCornerShape(8.dp))
                    .background(Color(options.entity.primaryColor)),
            )
        }
    }
}

/** The theme type chooser: 0 follows the system, 1 is light and 2 dark. */
@Composable
fun ThemeConfigChoice(modifier: Modifier, curThemeType: Int, onClickTheme: (Int) -> Unit) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = stringResource(R.string.theme_mode_title), fontSize = 14.sp)
        // The order of this list fixes the type numbers: index 0 follows the system, 1 is light
        // and 2 is dark.
        val labels = listOf(R.string.theme_follow_system, R.string.theme_light, R.string.theme_dark)
        labels.forEachIndexed { type, label ->
            @Suppress("UNCHECKED_CAST")
            val select = ThemeIndexCallback(type, onClickTheme) as () -> Unit
            // The whole row and its radio share one callback, so tapping either one reports the
            // same type.
            Row(
                Modifier.fillMaxWidth().clickable(onClick = select),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selected when the saved type equals this row's index; for example, curThemeType
                // 2 marks only the dark row.
                RadioButton(selected = curThemeType == type, onClick = select)
                Text(text = stringResource(label))
            }
        }
    }
}

/** The colour scheme chooser: one swatch per option, the current one ringed. */
@Composable
fun ColorSchemeConfigChoice(
    modifier: Modifier,
    onClickColorScheme: (ColorSchemeEntity) -> Unit,
    curOptions: ThemeOptions,
    options: List<ThemeOptions>,
) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.theme_color_title), fontSize = 14.sp)
        // One item builder serves every cell; it gets the options list, the click handler and the
        // current options it uses to ring a swatch.
        val item = ColorSchemeOptionItem(options, onClickColorScheme, curOptions)
        // Seven fixed columns, so nine options take two rows: seven in the first and two in the
        // second.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One cell per option; each index goes to the shared item builder along with the
            // grid's item scope.
            items(options.size, contentType = ItemTypeLambda(NullResultLambda, options)) { index -> item(this, index) }
        }
    }
}
