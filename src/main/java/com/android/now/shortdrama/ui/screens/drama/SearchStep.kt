package com.android.now.shortdrama.ui.screens.drama

/** The two steps of a two-step action: the first tap moves to the second, which then acts. */
enum class SearchStep { FIRST, SECOND }
