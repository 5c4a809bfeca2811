/*
 * Exposes the tellato RecommendDialogFragment here under the name LaunchRecommendDialog.
 */
package com.android.now.shortdrama.ui.screens.recommend

typealias LaunchRecommendDialog = com.android.now.tellato.ui.screens.recommend.RecommendDialogFragment
