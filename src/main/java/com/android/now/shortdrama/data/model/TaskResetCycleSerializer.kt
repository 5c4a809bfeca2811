package com.android.now.shortdrama.data.model

import app.reward.ResetCycle
import kotlinx.serialization.KSerializer

/** Reads and writes a task's reset cycle by its constant name. */
object TaskResetCycleSerializer : KSerializer<ResetCycle> by ResetCycle.serializer()
