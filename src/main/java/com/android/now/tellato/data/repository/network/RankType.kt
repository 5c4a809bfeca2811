package com.android.now.tellato.data.repository.network

/** The rankings /api/v1/rank/list serves, by the value it is sent as. */
enum class RankType(val value: Int) {
    TOP(1),
    HOT(2),
    NEW(3),
    FEED(4),
}
