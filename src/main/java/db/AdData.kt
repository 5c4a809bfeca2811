package db

/** The ad a For You feed slot shows: the ad unit it is loaded from. */
data class AdData(val adUnitId: String)
