package com.android.now.tellato.data.repository.network

import kotlinx.serialization.Serializable

/** A user's coin balance as /api/v1/points/balance and /api/v1/points/update return it. */
@Serializable
data class CoinResponseData(val points: Int = 0)
