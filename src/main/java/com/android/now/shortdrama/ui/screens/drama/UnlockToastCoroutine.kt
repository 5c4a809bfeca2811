/*
 * Warns with a short toast when unlocking episode index i needs more coins than the current
 * balance.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.widget.Toast
import com.android.now.shortdrama.R

/**
 * 余额不足提示
 */
fun ByteDramaPlayActivity.unlockToastCoroutine(i: Int) {
    // 如果当前解锁集数超过余额，提示用户
    if (i + 1 > viewModel.coinBalance.stateFlow.value.toInt()) {
        // i is zero-based, so it needs i + 1 coins. Example: i=2 with balance 2 shows the toast;
        // balance 3 does not.
        Toast.makeText(
            this, this.getString(R.string.dialog_no_coins_message), Toast.LENGTH_SHORT
        ).show()
    }
}
