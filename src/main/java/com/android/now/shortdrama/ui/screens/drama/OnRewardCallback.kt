package com.android.now.shortdrama.ui.screens.drama

/** Run when the unlock dialog's ad has paid its reward. */
typealias OnRewardCallback = () -> Unit
