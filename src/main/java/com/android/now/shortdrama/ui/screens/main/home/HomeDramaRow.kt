package com.android.now.shortdrama.ui.screens.main.home

/** A home section's lazy item: a row of two dramas (kind 0) or one ranked drama. */
typealias HomeDramaRow = DramaRowContent
