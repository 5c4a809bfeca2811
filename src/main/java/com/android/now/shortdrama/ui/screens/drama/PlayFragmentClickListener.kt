/*
 * Gives PlayControlClickListener the name PlayFragmentClickListener within this package.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias PlayFragmentClickListener = PlayControlClickListener
