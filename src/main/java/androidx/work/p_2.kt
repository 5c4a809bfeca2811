/* Crash-report session limits (the settings' "session" block): the most custom exception events kept. */
package androidx.work

class p_2(val maxCustomExceptionEvents: Int)
