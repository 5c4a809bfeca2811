package com.android.now.shortdrama.ui.star

/** A log line about a rating request and what brought it up; [code] tells the call sites apart. */
class StarRateAction(private val source: FromValueHolder, private val code: Int) : () -> Any {
    override fun invoke(): Any = "rate dialog requested from ${source.value} ($code)"
}
