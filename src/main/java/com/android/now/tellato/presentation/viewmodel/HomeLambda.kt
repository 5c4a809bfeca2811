package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.RepositoryProvider

/**
 * HomeViewModel's lazy values and log lines, by kind: 0 the bottom tab shown first (home), 2 the
 * new-releases list, 3 nothing (lazyConfig is never read); the others are log lines.
 */
class HomeLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> 0
        1 -> "showHomeDialog"
        2 -> RepositoryProvider.newReleaseRepository.value
        4 -> "preload: popular list"
        5 -> "preload: feed list"
        6 -> "preload: ranking list"
        7 -> "preload: anime list"
        else -> Unit
    }
}
