/*
 * Lets this package refer to tellato's LoadCoverPlaceholderCoroutine as CoverImageJob.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias CoverImageJob = com.android.now.tellato.ui.screens.drama.LoadCoverPlaceholderCoroutine
