/*
 * Draws the profile tab from the holder's view model and the stored user id, and opens a language
 * picker over it. The language selector comes from the view model's lazily made repository. Its
 * selected option labels the Language row and also marks the choice in the picker. The picking
 * flag joins the two: the Language row's click sets it, and closing the sheet or choosing an
 * option clears it, so the sheet is composed only while it is true. A choice goes back through the
 * holder's applyLanguage with its index and option.
 */
package com.android.now.tellato.ui.screens.main.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.language.LanguageOptionSelector
import com.android.now.shortdrama.R
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.uicomponent.dialog.ModalBottomSheetContent
import dialog.BottomDialogContent
import theme.LocalCoreColorScheme

/** The profile tab: the user's header, then the rows Rewards, Language and Settings. */
@Composable
internal fun ProfileScreen(host: ProfileViewModelHolder, innerPadding: PaddingValues) {
    // Reading value creates the lazy repository on first use; the cast throws ClassCastException
    // if the repository is not a LanguageOptionSelector.
    val selector = host.viewModel.repositoryLazy.value as LanguageOptionSelector
    val selected by selector.selectedOption.collectAsState()
    // Starts at 0 and is replaced once the stored user id has been read, so the header shows 0
    // until then.
    val userId by produceState(0L) { value = AppPreferences.getDramaUserId() }
    var picking by remember { mutableStateOf(false) }
    // Rebuilt on each recomposition, so the Language row's right text follows the selected option;
    // while nothing is selected, rightText is null and the row shows no value.
    val items = listOf(
        SettingItemData(R.mipmap.ic_profile_rewards, stringResource(R.string.profile_rewards), ProfileNavigationLambda(host, 0)),
        SettingItemData(R.mipmap.ic_profile_language, stringResource(R.string.profile_language), { picking = true }, rightText = selected?.name),
        SettingItemData(R.mipmap.ic_profile_settings, stringResource(R.string.profile_settings), ProfileNavigationLambda(host, 1)),
    )
    Column(Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 16.dp)) {
        ProfileUserInfo(stringResource(R.string.profile_guest), userId)
        Spacer(Modifier.height(24.dp))
        items.forEach { SettingRow(it) }
    }
    if (picking) {
        // The language choice: the app's bottom sheet with the option list.
        val scope = rememberCoroutineScope()
        val close = { picking = false }
        // When nothing is selected, options[0] is marked instead, so the option list needs at
        // least one entry.
        val content = BottomDialogContent(selector.options, selected ?: selector.options[0], close) { index, option ->
            close()
            // Runs after close(), so picking is already false when the holder applies the chosen
            // index and option.
            host.applyLanguage(index, option)
        }
        // The same close lambda goes to the sheet and into the content, so dismissing the sheet
        // and picking an option both end with picking set to false.
        val sheet = ModalBottomSheetContent(true, close, LocalCoreColorScheme.current.dialogBg, sheetContent(content), scope)
        Column(Modifier.fillMaxSize()) { sheet() }
    }
}

/** The lowered sheet content as the composable type it stands for (no cast check on the arity). */
@Suppress("UNCHECKED_CAST")
private fun <T> sheetContent(content: Any): T = content as T

/** One row: icon, title, the value on the right, and the click. */
@Composable
private fun SettingRow(item: SettingItemData) {
    // The row only takes clicks when it has an onClick, and the call is null-checked again inside
    // the handler.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = item.onClick != null) { item.onClick?.invoke() }.padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(item.icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        // The weight gives the title all the width left after the icon and the spacer, which
        // pushes the right text to the end of the row.
        Text(item.title, color = Color.White, modifier = Modifier.weight(1f))
        // Rows without right text end at the title.
        item.rightText?.let { Text(it, color = Color(0xFF9E9E9E)) }
    }
}

/** The user's avatar: the image at [url], or the app's placeholder. */
@Composable
internal fun AvatarImage(modifier: Modifier, url: String) {
    // An empty url becomes null, so Coil shows the fallback image without making a request; the
    // same default avatar also shows while loading and on error.
    coil3.compose.AsyncImage(model = url.ifEmpty { null }, contentDescription = null, modifier = modifier,
        placeholder = painterResource(R.mipmap.ic_avatar_default), error = painterResource(R.mipmap.ic_avatar_default),
        fallback = painterResource(R.mipmap.ic_avatar_default))
}
