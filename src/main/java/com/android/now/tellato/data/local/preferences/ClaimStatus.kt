package com.android.now.tellato.data.local.preferences

/** Whether a task's coins were claimed, and on which day. */
typealias ClaimStatus = TaskClaimData
