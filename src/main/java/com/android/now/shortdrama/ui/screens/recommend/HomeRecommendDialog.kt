/*
 * Exposes the tellato RecommendDialogFragment here under the name HomeRecommendDialog.
 */
package com.android.now.shortdrama.ui.screens.recommend

typealias HomeRecommendDialog = com.android.now.tellato.ui.screens.recommend.RecommendDialogFragment
