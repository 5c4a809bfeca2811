/*
 * Gives the tellato UpdateCoinCallback a name in the reward package.
 */
package com.android.now.shortdrama.data.repository.reward

typealias UpdateCoinCallback = com.android.now.tellato.data.repository.reward.UpdateCoinCallback
