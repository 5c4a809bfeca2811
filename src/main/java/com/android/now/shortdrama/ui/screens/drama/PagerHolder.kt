/*
 * Lets the pager adapter call tellato's TXPlayerControls by the name PagerHolder.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias PagerHolder = com.android.now.tellato.ui.screens.drama.TXPlayerControls
