package com.android.now.shortdrama.ui.components.reward

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.reward.DailyReward
import app.reward.RewardTaskData
import com.android.now.shortdrama.R

/** The rewards centre's items that its callers name. */

/** The claim button's text, measured by RewardSheetLambda for the width of the task buttons. */
val nestedScrollGuard: @Composable () -> Unit = {
    Text(stringResource(R.string.rewards_claim), fontWeight = FontWeight.Bold)
}

/** One day of the 7-day check-in: its day, its coins, and whether it is done ([enabled]). */
@Composable
fun DailyRewardItem(reward: DailyReward, enabled: Boolean, modifier: Modifier) {
    Column(
        modifier.background(if (enabled) Color(0xFFD40D4A) else Color(0x29FFFFFF), RoundedCornerShape(8.dp)).padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (reward.iconResId != 0) Image(painterResource(reward.iconResId), null, Modifier.size(24.dp))
        Text("+${reward.coins}", color = Color(0xFFEBCCA7), fontWeight = FontWeight.Bold)
        Text(if (enabled) "✓" else stringResource(R.string.rewards_days, reward.day), color = Color.White)
    }
}

/** One task row: its description, its coins and its button, [width] wide. */
@Composable
fun DailyRewardItem(task: RewardTaskData, onClick: () -> Any?, modifier: Modifier, width: Dp) {
    Row(modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(task.desc, color = Color.White)
            Text("+${task.rewardCoins} ${stringResource(R.string.rewards_coins)}", color = Color(0xFFEBCCA7))
        }
        Text(
            task.buttonState, color = Color.White, textAlign = TextAlign.Center,
            modifier = Modifier.width(width).background(Color(0xFFD40D4A), RoundedCornerShape(16.dp)).clickable { onClick() }.padding(vertical = 6.dp)
        )
    }
}

/** The check-in reward dialog: today's coins, the extra coins an ad adds, the watch-ad and close buttons. */
@Composable
fun RewardContainer(modifier: Modifier, coins: Int, extraCoins: Int, animatedCoins: Int, onWatchAd: () -> Any?, onClose: () -> Any?) {
    Box(modifier.background(Color.Black.copy(alpha = 0.7f)), contentAlignment = Alignment.Center) {
        Column(
            Modifier.padding(32.dp).background(Color(0xFF212121), RoundedCornerShape(24.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("+$animatedCoins", color = Color(0xFFEBCCA7), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.rewards_claim), color = Color.White, modifier = Modifier.clickable { onClose() }.padding(8.dp))
            if (extraCoins > 0) Text("+$extraCoins", color = Color.White, modifier = Modifier.clickable { onWatchAd() }.padding(8.dp))
        }
    }
}

/** LoadingAnimation (a composable with a colour parameter) for Java callers. */
fun LoadingAnimation(color: Long, text: String, composer: Composer, changed: Int, defaults: Int) =
    composer.compose { com.android.now.shortdrama.ui.components.LoadingAnimation(Color(color.toULong()), text) }
