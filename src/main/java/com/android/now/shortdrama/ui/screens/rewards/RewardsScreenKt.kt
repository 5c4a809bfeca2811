/*
 * Builds the rewards screen and reward dialog in Compose, plus a launcher for RewardsActivity.
 * RewardsScreen turns the view model's coin, check-in status, milestone and count flows into
 * state, so each new value recomposes the list, and it calls the view model's reward event
 * whenever count changes. RewardsDialog keeps no state: the caller passes the count and two
 * callbacks and decides when to show it. Taps on the dim backdrop or the close icon call onClose,
 * taps on the card are absorbed, and the button calls onReceiveClick.
 */
package com.android.now.shortdrama.ui.screens.rewards

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.now.shortdrama.R
import com.android.now.shortdrama.presentation.viewmodel.RewardsViewModel
import extensions.noRippleClickable

/**
 * 奖励页面
 */
@Composable
fun RewardsScreen(
    viewModel: RewardsViewModel,
    modifier: Modifier
) {
    // collectAsState stays subscribed while this composable is in composition, and reading through
    // `by` makes each emitted value recompose only the places that read it.
    val coins by viewModel.coins.collectAsState()
    val checkInStatus by viewModel.checkInStatus.collectAsState()
    val checkInMilestones by viewModel.checkInMilestones.collectAsState()
    val count by viewModel.count.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on count, the effect runs on first composition and again only when count becomes a
    // different value, and leaving composition cancels it; for emissions 0, 1, 1, 2 rewardEvent is
    // called with 0, 1 and 2.
    LaunchedEffect(count) {
        viewModel.rewardEvent(context, count)
    }

    // The modifier's 16dp horizontal padding adds to the 18dp content padding, so items start 34dp
    // from each side edge.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(18.dp)
    ) {
        // Shows the raw toString of whatever value the coins flow currently holds, with no
        // formatting.
        item {
            Text(
                text = coins.toString(),
                color = Color.White
            )
        }

        // One row per milestone in list order; an empty list yields no rows, leaving the coin and
        // status rows next to each other.
        items(checkInMilestones) { item ->
            Text(
                text = item.toString(),
                color = Color.White
            )
        }

        // The status row is the only tap target on this screen.
        item {
            Text(
                text = checkInStatus.toString(),
                color = Color.White,
                modifier = Modifier.clickable {
                    // Passes the composition's context so the view model can run the check-in ad
                    // flow, which may need an Android context.
                    viewModel.onCheckInAdClick(context)
                }
            )
        }
    }
}

/**
 * 奖励领取弹窗
 * 展示当前次数和领取按钮，点击遮罩或关闭按钮关闭
 */
@Composable
fun RewardsDialog(
    modifier: Modifier,
    count: Int,
    onClose: () -> Unit,
    onReceiveClick: () -> Unit
) {
    // 半透明遮罩，点击关闭
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .padding(horizontal = 32.dp)
            .clickable { onClose() },
        contentAlignment = Alignment.Center
    ) {
        // 拦截卡片区域的点击，避免触发遮罩关闭
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { },
            contentAlignment = Alignment.TopCenter
        ) {
            // 关闭按钮：右上角
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(48.dp)
                    .noRippleClickable { onClose() },
                contentAlignment = Alignment.TopEnd
            ) {
                // The 48dp tap area around this 24dp icon sits at the top end, inside the 76dp
                // band above the card, so the card does not cover it.
                Image(
                    painter = painterResource(R.mipmap.icon_close),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            // 卡片主体
            Box(
                modifier = Modifier
                    .padding(top = 76.dp)
                    .fillMaxWidth()
                    .background(Color(0xFF212121), RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
            ) {
                // Drawn first so the text column layers on top of it, and the parent's clip keeps
                // it inside the rounded corners.
                Image(
                    painter = painterResource(R.mipmap.bg_logo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillHeight
                )

                // The 66dp top padding pushes the title below the top illustration, which is 133dp
                // tall and starts 76dp above the card, so it reaches 57dp into the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 66.dp, end = 24.dp, bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title is formatted with a second string resource as its argument, and
                    // both are looked up by raw integer resource IDs.
                    Text(
                        text = stringResource(2131952378, stringResource(2131951703)),
                        color = Color(0xFFFAFAFA),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // 当前次数
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(44.dp)
                            .background(Color(0x14FFFFFF), CircleShape)
                            .padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Color.Unspecified keeps the drawable's own colours instead of tinting it
                        // with the content colour.
                        Icon(
                            painter = painterResource(2131755054),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = Color.Unspecified
                        )

                        Spacer(modifier = Modifier.width(12.dp))

                        // The count is the format argument, and maxLines 1 keeps the text on one
                        // line inside the fixed 44dp pill.
                        Text(
                            text = stringResource(2131951754, count),
                            color = Color(0xFFEBCCA7),
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }

                    // The whole 52dp gradient pill below is the click target, not just its label.
                    Spacer(modifier = Modifier.height(24.dp))

                    // 领取按钮
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFD40D4A), Color(0xFFFF8661))),
                                CircleShape
                            )
                            .clickable { onReceiveClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(2131952169),
                            color = Color(0xFFFAFAFA),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineSmall
                        )
                    }
                }
            }

            // 顶部插画
            Image(
                painter = painterResource(R.mipmap.icon_shou),
                contentDescription = null,
                modifier = Modifier.size(156.dp, 133.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * 启动奖励页面
 */
fun startRewardsActivity(context: Context, from: String) {
    // Opens RewardsActivity by its explicit class, with the entry source carried as an extra.
    context.startActivity(Intent(context, RewardsActivity::class.java).apply {
        // The source string travels under the key "from", so whatever reads it must use the same
        // key.
        putExtra("from", from)
    })
}
