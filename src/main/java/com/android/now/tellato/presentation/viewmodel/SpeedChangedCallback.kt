package com.android.now.tellato.presentation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

/** SpeedSaveLambda's log line. */
class SpeedChangedCallback(private val speed: Float, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "speed changed: $speed"
}

/** The speed controller's setter, as SpeedSaveLambda calls it. */
fun MutableStateFlow<Float>.i(speed: Float) {
    value = speed
}
