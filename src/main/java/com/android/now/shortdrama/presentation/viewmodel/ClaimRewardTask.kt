/*
 * Names the tellato CheckInRewardCoroutine2 as the claim reward task.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias ClaimRewardTask = com.android.now.tellato.presentation.viewmodel.CheckInRewardCoroutine2
