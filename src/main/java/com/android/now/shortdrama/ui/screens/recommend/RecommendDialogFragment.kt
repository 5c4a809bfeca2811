/*
 * Exposes the tellato RecommendDialogFragment under the same name in this package.
 */
package com.android.now.shortdrama.ui.screens.recommend

typealias RecommendDialogFragment = com.android.now.tellato.ui.screens.recommend.RecommendDialogFragment
