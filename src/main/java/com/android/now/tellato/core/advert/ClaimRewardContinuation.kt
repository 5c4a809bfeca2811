/*
 * Exposes the shortdrama AdShowController under the name ClaimRewardContinuation in this package.
 */
package com.android.now.tellato.core.advert

typealias ClaimRewardContinuation = com.android.now.shortdrama.core.advert.AdShowController
