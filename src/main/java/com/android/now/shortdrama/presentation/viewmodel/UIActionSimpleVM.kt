package com.android.now.shortdrama.presentation.viewmodel

/** Exposure log lines about one category or drama, by kind. */
class UIActionSimpleVM(private val name: String, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> "page not active, no exposure tracking: $name"
        7 -> "already exposed, skipped: $name"
        else -> name
    }
}
