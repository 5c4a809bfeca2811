package com.android.now.tellato.data.local.preferences

/** How often a task was done, and on which day. */
data class RewardCount(val count: Int, val date: String)
