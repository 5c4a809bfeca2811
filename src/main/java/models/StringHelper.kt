package models

import app.reward.LogFormatter

/** Log text helpers under this name. */
object StringHelper {
    /** p1, the number, p2 and p3, e.g. (404, "[", "]", "body") gives "[404]body". */
    fun concat(id: Int, p1: String, p2: String, p3: String?): String = LogFormatter.concatIntWithStrings(id, p1, p2, p3)
}
