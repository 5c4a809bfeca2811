package com.android.now.shortdrama.ui.screens.main.foryou

import com.android.now.tellato.data.repository.reward.StarWindowChecker as LogLine

/**
 * The For You page's and the home dialogs' fixed log lines, by [code]; the line itself is the
 * reward repository's log-line class.
 */
fun StarWindowChecker(code: Int): () -> Any = LogLine(
    when (code) {
        0 -> "For You: feed update failed"
        1 -> "For You: no items, fetching the feed"
        5 -> "For You: feed ended"
        6 -> "For You: items present, building the adapter"
        7 -> "For You: onDestroy"
        8 -> "For You: onDestroyView"
        9 -> "For You: onViewCreated"
        16 -> "home dialog: queue empty, nothing to show"
        17 -> "home dialog: star dialog"
        18 -> "welcome coin dialog requested"
        19 -> "welcome coin dialog already showing"
        20 -> "recommend dialog requested"
        22 -> "recommend dialog already showing"
        28 -> "home dialog: taking the next request"
        29 -> "home dialog: recommend dialog"
        else -> "log line $code"
    },
    code
)
