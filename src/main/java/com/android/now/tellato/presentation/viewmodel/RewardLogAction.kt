package com.android.now.tellato.presentation.viewmodel

import app.reward.RewardCoinConfig

/** A step of the rewards center's work, as a log line built when the logger writes it. */
class RewardLogAction(private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "reward step $step"
}

typealias RewardResultAction = com.android.now.shortdrama.presentation.viewmodel.RewardResultAction

/** A value of the rewards center's work (a day's reward, a task state), as a log line. */
class RewardValueLog(private val value: Any?, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "reward $step: $value"
}

/** A step of the task list's work, as a log line. */
class TaskLogEvent(private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "task step $step"
}

/** One task of the reward config, as a log line. */
typealias TaskLogEvent2 = com.android.now.shortdrama.presentation.viewmodel.TaskLogLambda

/** A text (a date, a name) of the task list's work, as a log line. */
class TaskTextEvent(private val text: String?, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "task $step: $text"
}

/** The reward config the task list is built from, as a log line. */
class DramaShowEvent(private val config: RewardCoinConfig?, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "task config $step: $config"
}

/** A step of the check-in rating prompt (StarCheckLambda), as a log line. */
typealias LogMessageLambda = RewardLogAction

/** A step of a task click, as a log line. */
typealias RewardLogEvent = RewardLogAction

/** The day of a task click, as a log line. */
typealias DayLogEvent = TaskTextEvent

/** A task's progress against its goal, as a log line. */
typealias ProgressLogEvent = com.android.now.shortdrama.presentation.viewmodel.WatchAdProgressLambda

/** A task index outside the task list, as a log line. */
class SectionShowEvent(private val index: Int, private val step: Int, private val items: List<*>?) : () -> Any? {
    override fun invoke(): Any? = "task index $index out of range ($step): ${items?.size} tasks"
}
