/*
 * Exposes the tellato RecommendDialogFragment here under the name RecommendDialog.
 */
package com.android.now.shortdrama.ui.screens.recommend

typealias RecommendDialog = com.android.now.tellato.ui.screens.recommend.RecommendDialogFragment
