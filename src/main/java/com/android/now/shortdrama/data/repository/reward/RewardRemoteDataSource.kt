/*
 * A second name in this package for RewardRepository; both are the same type.
 */
package com.android.now.shortdrama.data.repository.reward

typealias RewardRemoteDataSource = RewardRepository
