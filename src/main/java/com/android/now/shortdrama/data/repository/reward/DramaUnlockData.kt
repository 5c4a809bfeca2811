/*
 * Names the model UnlockRecord as the reward package's unlock data.
 */
package com.android.now.shortdrama.data.repository.reward

typealias DramaUnlockData = com.android.now.shortdrama.data.model.UnlockRecord
