package com.android.now.shortdrama.ui.screens.drama

/** The two steps of the unlock dialog: the offer first, then the unlock actions. */
enum class UnlockStep { FIRST, SECOND }
