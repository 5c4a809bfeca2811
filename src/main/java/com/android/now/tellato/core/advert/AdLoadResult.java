/*
 * Common base type for the outcome of one ad load; RewardAdManager tests it with instanceof
 * against AdSuccess and AdFailure.
 */
package com.android.now.tellato.core.advert;

public abstract class AdLoadResult {
}
