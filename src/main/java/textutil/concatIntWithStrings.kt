/*
 * Forwards all four arguments, with p3 possibly null, to LogFormatter.concatIntWithStrings and
 * returns its string.
 */
package textutil

fun concatIntWithStrings(id: Int, p1: String, p2: String, p3: String?): String =
    app.reward.LogFormatter.concatIntWithStrings(id, p1, p2, p3)
