/*
 * Lets callers reach the DramaDialog episode sheet as QualitySelectDialog.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias QualitySelectDialog = DramaDialog
