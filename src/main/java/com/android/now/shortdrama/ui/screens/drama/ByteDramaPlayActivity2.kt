/*
 * Gives the shared player base class a second name.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias ByteDramaPlayActivity2 = ByteDramaPlayHost
