package com.android.now.shortdrama.ui.screens.main.home

/** The home screen's actions (kind 0, the welcome coin dialog's receive button, opens the rewards center). */
typealias UnlockEvent = HomeActionHandler
