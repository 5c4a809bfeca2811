/*
 * Gives the tellato CoinSyncCallback a name in the reward package.
 */
package com.android.now.shortdrama.data.repository.reward

typealias CoinSyncCallback = com.android.now.tellato.data.repository.reward.CoinSyncCallback
