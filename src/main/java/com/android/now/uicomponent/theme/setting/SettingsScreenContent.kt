/*
 * Composes the settings screen inside a constraint layout scope: a title bar, a centered preview
 * of the current options, a theme-type chooser and a color-scheme chooser. Each call resets the
 * scope and rebuilds the references and constraints from scratch. It then compares the scope's
 * helpers hash code with the value read before the reset. If they differ, onHelpersChanged runs
 * once the composition is applied, so the owner can request another measure pass.
 */
// helpersHashCode is internal to ConstraintLayout; this is the code its inline ConstraintLayout lays out.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.uicomponent.theme.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.now.uicomponent.theme.ColorSchemeEntity

class SettingsScreenContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val onBackPress: () -> Unit,
    val currentTheme: Int,
    val onClickTheme: (Int) -> Unit,
    val onClickColorScheme: (ColorSchemeEntity) -> Unit,
    val currentOptions: ThemeOptions,
    val allOptions: List<ThemeOptions>
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        val scope = scope
        // The hash is read before reset so that a change made by this composition can be detected
        // at the end.
        val oldHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // References are recreated after every reset, so all constraints below must be
            // declared again on each composition.
            val (title, configures, settingTheme, divider) = scope.createRefs()
            val titleText = stringResource(2131952229)
            val icon = painterResource(2131755009)
            SettingsScreenTitle(
                modifier = Modifier.constrainAs(title, ConstrainAsBlock.NO_OP),
                icon,
                titleText,
                onBackPress = onBackPress
            )
            // The preview box spans the gap between the title's bottom and the theme chooser's top
            // and centers its content in it, capped at 498dp tall.
            Box(
                modifier = Modifier.constrainAs(configures) {
                    top.linkTo(title.bottom)
                    bottom.linkTo(settingTheme.top)
                },
                contentAlignment = Alignment.Center
            ) {
                ThemeConfigures(
                    Modifier.fillMaxWidth().heightIn(max = 498.dp),
                    options = currentOptions
                )
            }
            // The theme chooser stands on the color-scheme chooser, which holds the divider
            // reference and lies at the bottom.
            ThemeConfigChoice(
                modifier = Modifier.constrainAs(settingTheme) {
                    bottom.linkTo(divider.top)
                },
                curThemeType = currentTheme,
                onClickTheme = onClickTheme
            )
            ColorSchemeConfigChoice(
                modifier = Modifier.constrainAs(divider, ConstrainAsBlock.ALIGN),
                onClickColorScheme = onClickColorScheme,
                curOptions = currentOptions,
                options = allOptions
            )
        }
        // Helpers changed during this composition, so a remeasure is needed
        if (scope.helpersHashCode != oldHashCode) {
            // SideEffect delays the callback until the composition is applied, so the remeasure is
            // not requested partway through composing.
            SideEffect(onHelpersChanged)
        }
    }
}
