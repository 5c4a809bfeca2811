/*
 * Gives the shortdrama package's UnlockStep type the name DramaStage here.
 */
package com.android.now.tellato.ui.screens.drama

typealias DramaStage = com.android.now.shortdrama.ui.screens.drama.UnlockStep
