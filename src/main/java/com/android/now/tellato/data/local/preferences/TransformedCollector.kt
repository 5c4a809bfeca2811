package com.android.now.tellato.data.local.preferences

import kotlinx.coroutines.flow.FlowCollector

/** The collector of TransformedFlow's kind 0: hands each value on unchanged (the app makes no kind-0 flow). */
class TransformedCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
