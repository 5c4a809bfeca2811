package com.android.now.tellato.presentation.viewmodel

/** A step of the rewards center's work, as a log line built when the logger writes it. */
class RewardLogAction(private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "reward step $step"
}

typealias RewardResultAction = com.android.now.shortdrama.presentation.viewmodel.RewardResultAction

/** A value of the rewards center's work (a day's reward, a task state), as a log line. */
class RewardValueLog(private val value: Any?, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "reward $step: $value"
}
