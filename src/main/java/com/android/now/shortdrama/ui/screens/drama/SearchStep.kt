package com.android.now.shortdrama.ui.screens.drama

/** The two-step state under the name the search clear callback reads it by. */
typealias SearchStep = UnlockStep
