package com.android.now.shortdrama.ui.screens.main.home

/** A home dialog's close callback (kind 0 the welcome coin dialog, 1 the recommend dialog). */
typealias StarShowCoroutine = HomeDialogAction
