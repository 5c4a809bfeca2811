package models

import app.reward.LogFormatter

/** Log text helpers under this name. */
object StringHelper {
    /** p1, the number, p2 and p3, e.g. (404, "[", "]", "body") gives "[404]body". */
    fun concat(id: Int, p1: String, p2: String, p3: String?): String = LogFormatter.concatIntWithStrings(id, p1, p2, p3)

    /** Appends the four pieces in order (a null piece as "null"). */
    fun appendAll(builder: StringBuilder, p1: String?, p2: String?, p3: String?, p4: String?) {
        builder.append(p1).append(p2).append(p3).append(p4)
    }

    /** Appends [text] and [value] and gives the whole text. */
    fun appendAndBuild(builder: StringBuilder, text: String, value: Any?): String =
        builder.append(text).append(value).toString()
}
