/*
 * Re-exports tellato's AdLoadState, whose values RewardAdState.kt maps to dialog states.
 */
package com.android.now.shortdrama.core.advert

typealias AdLoadState = com.android.now.tellato.core.advert.AdLoadState
