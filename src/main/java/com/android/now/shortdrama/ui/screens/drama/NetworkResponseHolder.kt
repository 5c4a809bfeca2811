package com.android.now.shortdrama.ui.screens.drama

/** The For You feed's player page. */
typealias NetworkResponseHolder = PlayFragment
