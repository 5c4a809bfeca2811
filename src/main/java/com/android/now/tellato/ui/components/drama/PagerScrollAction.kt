package com.android.now.tellato.ui.components.drama

import androidx.compose.foundation.pager.PagerState

/** The exit pager's log line when it turns to [nextPage]: mode 2 after the timer on a card without video, 3 after a video ended. */
class PagerScrollAction(private val pagerState: PagerState, private val nextPage: Int, private val mode: Int) : () -> Any {
    override fun invoke(): Any =
        (if (mode == 2) "auto switch (no video)" else "auto switch (video ended)") + ": currentPage=${pagerState.currentPage} -> nextPage=$nextPage"
}
