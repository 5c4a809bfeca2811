/*
 * Forwards only true values to the downstream collector, so a false emission never reaches it.
 */
package com.android.now.tellato.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 只把 true 值传给下游的收集器。
 */

class BooleanFilterCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
