/*
 * Passes the rewards center's start function through to the shortdrama package and draws the
 * rewards page from four view model flows. The balance, check-in days, check-in status and task
 * list are each collected into Compose state, so any emission recomposes the list. The check-in
 * label and its click action are both chosen from the same status value, so the text matches what
 * a tap does. The task section is added only once the task list is non-null; it is drawn by
 * RewardsItemLambda, passed through an unchecked cast to the item content type.
 */
package com.android.now.tellato.ui.screens.rewards

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reward.CheckInStatus
import com.android.now.tellato.data.model.CheckInState
import com.android.now.shortdrama.R
import com.android.now.shortdrama.ui.components.reward.DailyRewardItem
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel

/** Opens the rewards center; [from] names the entry that opened it (extra "from"). */
fun startRewardsActivity(context: Context, from: String) =
    com.android.now.shortdrama.ui.screens.rewards.startRewardsActivity(context, from)

/** The page under the top bar: the balance, the 7-day check-in and the task section (RewardsItemLambda kind 1). */
@Composable
fun RewardsContent(viewModel: RewardsViewModel, modifier: Modifier) {
    val balance by viewModel.coinsFlow.balance.collectAsState()
    val days by viewModel.checkInItems.collectAsState()
    val status by viewModel.checkInStatus.collectAsState()
    val tasks by viewModel.taskListState.tasks.collectAsState()
    // Read during composition because the check-in click later needs a Context, outside
    // composition.
    val context = LocalContext.current
    LazyColumn(modifier.padding(horizontal = 16.dp)) {
        item {
            // Shown through a string template with no formatting, so 12500 reads as 12500.
            Text("$balance", color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.rewards_coins), color = Color.White)
        }
        item {
            Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // A day is marked as checked only when its state is CHECKED; weight(1f) splits the
                // row evenly, so n days each get 1/n of the width left after the 4 dp gaps.
                days.forEach { DailyRewardItem(it, it.checkInState == CheckInState.CHECKED, Modifier.weight(1f)) }
            }
            // Any status other than NOT_CHECKED and CHECKED falls to the else label.
            val label = when (status) {
                CheckInStatus.NOT_CHECKED -> "Check in"
                CheckInStatus.CHECKED -> "Watch an ad for more"
                else -> "Checked in today"
            }
            // NOT_CHECKED calls onCheckInAdClick with the context, CHECKED calls
            // onDialogAction(null, true), and any other status calls onCheckedClick with "button".
            Text(label, color = Color.White, modifier = Modifier.clickable {
                when (status) {
                    CheckInStatus.NOT_CHECKED -> viewModel.onCheckInAdClick(context)
                    CheckInStatus.CHECKED -> viewModel.onDialogAction(null, true)
                    else -> viewModel.onCheckedClick("button")
                }
            }.padding(vertical = 8.dp))
        }
        // A null task list adds no item; otherwise the lambda gets the list, the view model, the
        // context and kind 1, and itemContent lets it stand as the item's content.
        tasks?.let { item(content = itemContent(RewardsItemLambda(it, viewModel, context, 1))) }
    }
}

/**
 * Narrows an untyped lambda to LazyColumn's item content type without a check.
 */
@Suppress("UNCHECKED_CAST")
private fun itemContent(lambda: Any): @Composable LazyItemScope.() -> Unit = cast(lambda)

/**
 * The generic cast behind itemContent; T is erased, so nothing is checked inside it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(value: Any): T = value as T
