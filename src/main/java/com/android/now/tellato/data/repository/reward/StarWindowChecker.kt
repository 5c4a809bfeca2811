package com.android.now.tellato.data.repository.reward

/** A reward request's log line; [code] only tells the call sites apart. */
class StarWindowChecker(val text: String?, val code: Int) : () -> Any {
    override fun invoke(): Any = text.toString()
}
