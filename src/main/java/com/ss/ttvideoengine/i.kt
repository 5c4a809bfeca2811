package com.ss.ttvideoengine

/** The app's string helpers that R8 moved into this package. */
object i {
    /** [prefix] followed by [value], e.g. n(3, "launchCount = ") is "launchCount = 3". */
    @JvmStatic
    fun n(value: Int, prefix: String) = prefix + value

    /** [prefix], [first], [middle], [second], e.g. m(5, 0, "a=", ", b=") is "a=5, b=0". */
    @JvmStatic
    fun m(first: Int, second: Int, prefix: String, middle: String) = prefix + first + middle + second

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun r(builder: StringBuilder, value: Boolean, suffix: String) = builder.append(value).append(suffix).toString()

    /** Takes the next element of [iterator], which a loop could not cast, and returns the ClassCastException to throw. */
    @JvmStatic
    fun d(iterator: Iterator<*>): Throwable {
        iterator.next()
        return ClassCastException()
    }
}
