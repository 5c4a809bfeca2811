/*
 * Gives the tellato UnlockDramaCallback a name in the reward package.
 */
package com.android.now.shortdrama.data.repository.reward

typealias UnlockDramaCallback = com.android.now.tellato.data.repository.reward.UnlockDramaCallback
