/*
 * Names for tellato reward log, state, date check and task state types in this package.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias RewardLogAction = com.android.now.tellato.presentation.viewmodel.RewardLogAction
/**
 * The same type as RewardLogAction, under a second name.
 */
typealias RewardStepAction = com.android.now.tellato.presentation.viewmodel.RewardLogAction
typealias RewardStateAction = com.android.now.tellato.presentation.viewmodel.RewardStateAction
typealias RewardDateAction = com.android.now.tellato.presentation.viewmodel.DateCheckAction
typealias TaskStateLogMessages = com.android.now.tellato.presentation.viewmodel.TaskStateLogMessages
