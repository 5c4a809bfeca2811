/*
 * Builds the settings UI in Compose. SettingsScreen draws a header with a back button, then two
 * card groups built from SettingItem lists, with each row drawn by SettingsRow, and finally a
 * feedback dialog. Row clicks and the back button call callbacks passed in by the caller. The
 * dialog's visibility comes from remembered state local to the screen, and dismissing it sets that
 * state back to false.
 */
package com.android.now.shortdrama.ui.screens.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.android.now.feedback.settings.FeedbackDialog
import com.android.now.shortdrama.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import modifiers.ClickModifiers

/** One 56dp settings row; it is only clickable when the item has a click handler. */
@Composable
internal fun SettingsRow(item: SettingItem) {
    // Both branches apply the same 56dp full-width size and 16dp horizontal padding, so clickable
    // and plain rows line up; only the click handling differs.
    val modifier = if (item.onClick != null) {
        // withClick receives the already-sized modifier and a lambda that calls item.onClick, and
        // the padding is chained after its result.
        ClickModifiers.withClick(
            5,
            Modifier
                .fillMaxWidth()
                .height(56.dp),
            { item.onClick.invoke() },
            false
        )
            .padding(horizontal = 16.dp)
    } else {
        Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title doubles as the icon's content description, so screen readers announce the row
        // name.
        Icon(
            painter = painterResource(id = item.icon),
            contentDescription = item.title,
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the title all the space left after the icon and spacer, which pushes
        // the optional right text and arrow to the row's end.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
        // The trailing text appears only when rightText is non-null, as on the version row.
        item.rightText?.let {
            Text(
                text = it,
                color = Color.White,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        if (item.showArrow) {
            Icon(
                painter = painterResource(id = R.drawable.go),
                contentDescription = "Go"
            )
        }
    }
}

/** Shows the given rows together inside a rounded card. */
@Composable
internal fun SettingsItemGroup(items: ImmutableList<SettingItem>) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // Rows are stacked in list order with no dividers; an empty list gives an empty card.
        Column {
            items.forEach { item ->
                SettingsRow(item)
            }
        }
    }
}

/**
 * Takes one callback per clickable entry; the screen only wires them to the back button and rows,
 * and the caller decides what each does.
 */
@Composable
fun SettingsScreen(
    onBackClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onVersionClick: () -> Unit,
    viewModel: SettingsViewModel
) {
    // remember keeps the dialog flag across recompositions; it starts false, and in this code only
    // onDismiss writes it.
    val showFeedbackDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    viewModel.languageSelector.options
    androidx.constraintlayout.compose.a_2.o(viewModel.languageOption)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // The back button is aligned to the start and the title is centered in the same full-width
        // Box, so the title stays centered on the screen whatever the button's width.
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Text(
                text = stringResource(R.string.pc_string_ayCh),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        Spacer(Modifier.height(8.dp))
        // persistentListOf yields the ImmutableList that SettingsItemGroup requires; the list is
        // rebuilt on each recomposition, with titles read from string resources.
        val itemsTop = persistentListOf(
            SettingItem(
                R.drawable.police,
                stringResource(R.string.terms),
                onClick = onTermsClick,
                showArrow = true,
                rightText = null
            ),
            SettingItem(
                R.drawable.privacy,
                stringResource(R.string.pc_string_EhBC),
                onClick = onPrivacyClick,
                showArrow = true,
                rightText = null
            )
        )
        SettingsItemGroup(items = itemsTop)
        Spacer(Modifier.height(16.dp))
        // The version row shows its label through rightText and has no arrow, yet it stays
        // clickable because onClick is set.
        val itemsBottom = persistentListOf(
            SettingItem(
                R.drawable.version,
                stringResource(R.string.pc_string_lrcQ),
                onClick = onVersionClick,
                showArrow = false,
                rightText = "v1.8.0 (172)"
            )
        )
        SettingsItemGroup(items = itemsBottom)

        val scope = rememberCoroutineScope()
        // Each pair maps a category key to the string resource shown for it, and the dialog
        // receives them in this order.
        val feedbackItems = listOf(
            "Play_Issue" to R.string.feedback_cate_play,
            "Bug" to R.string.feedback_cate_bug,
            "Feature_Request" to R.string.feedback_cate_feature,
            "Ad_Issue" to R.string.feedback_cate_ad,
            "Others" to R.string.feedback_cate_others
        )
        // A submit function is created from the current context on every recomposition and passed
        // to the dialog.
        val submitFeedback = FeedbackSettings.createSubmitFeedback(context)
        // The dialog is always composed, and show decides whether it is visible;
        // onFeedbackComplete ignores its three arguments.
        FeedbackDialog(
            showFeedbackDialog = showFeedbackDialog.value,
            types = feedbackItems,
            submitFeedback = submitFeedback,
            onSubmit = { _, _, _ -> },
            onClose = { showFeedbackDialog.value = false }
        )
    }
}
