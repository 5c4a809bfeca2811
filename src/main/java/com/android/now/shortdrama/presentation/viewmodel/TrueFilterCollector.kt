/*
 * Passes only true values to the downstream collector, so false values are dropped and downstream
 * never receives false.
 */
package com.android.now.shortdrama.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
