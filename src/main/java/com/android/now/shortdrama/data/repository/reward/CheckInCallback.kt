/*
 * Gives the tellato CheckInCallback a name in the reward package.
 */
package com.android.now.shortdrama.data.repository.reward

typealias CheckInCallback = com.android.now.tellato.data.repository.reward.CheckInCallback
