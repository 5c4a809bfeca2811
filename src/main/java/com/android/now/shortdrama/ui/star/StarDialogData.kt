package com.android.now.shortdrama.ui.star

/** A star request's data on the home dialog queue: what brought the rating dialog up. */
typealias StarDialogData = FromValueHolder
