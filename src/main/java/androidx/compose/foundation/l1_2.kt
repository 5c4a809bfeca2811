/*
 * Runs one of several actions chosen by caseIndex, each keyed by uniqueId. Cases 0 to 3 cast the
 * argument to r0_2 and pass uniqueId, and sometimes a constant, to static calls on it. Case 4 and
 * above cast the argument to a SQLiteConnection and run one statement that binds uniqueId as its
 * only parameter. Each statement is closed in a finally block. The result type depends on the
 * case, so callers must know which one they built.
 */
package androidx.compose.foundation

import androidx.sqlite.SQLiteConnection
import entity.PlaybackSpeed

/**
 * Values of caseIndex above 6, and negative values, all reach the unlocks query in the else
 * branch.
 */
class l1_2(
    val uniqueId: String,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The result is Unit for cases 0–3 and 5, an Int for 4, a PlaybackSpeed or null for 6, and
        // an Int or null otherwise.
        return when (caseIndex) {
            0 -> {
                // The cast throws if p1 is null or is not an r0_2. The same holds for the casts in
                // the other branches.
                val receiver = p1 as androidx.compose.ui.semantics.r0_2
                androidx.compose.ui.semantics.n0_2.b(receiver, uniqueId)
                androidx.compose.ui.semantics.n0_2.c(receiver, 5)
                Unit
            }
            1 -> {
                val receiver = p1 as androidx.compose.ui.semantics.r0_2
                androidx.compose.ui.semantics.h0_2.d.a(receiver, uniqueId)
                Unit
            }
            2 -> {
                val receiver = p1 as androidx.compose.ui.semantics.r0_2
                // Cases 0 and 2 make identical calls.
                androidx.compose.ui.semantics.n0_2.b(receiver, uniqueId)
                androidx.compose.ui.semantics.n0_2.c(receiver, 5)
                Unit
            }
            3 -> {
                val receiver = p1 as androidx.compose.ui.semantics.r0_2
                androidx.compose.ui.semantics.h0_2.d.a(receiver, uniqueId)
                androidx.compose.ui.semantics.h0_2.s.a(receiver, 0.0f)
                Unit
            }
            4 -> {
                val connection = p1 as SQLiteConnection
                // In SQLite the & operator binds tighter than != here, so this counts rows whose
                // status has the 2 bit set. For example, status 3 counts and status 1 does not.
                val statement = connection.prepare("SELECT COUNT(*) FROM drama_records WHERE uniqueId = ? AND status & 2 != 0")
                try {
                    statement.bindText(1, uniqueId)
                    var result = 0
                    // COUNT(*) yields one row, but the result still starts at 0 in case step
                    // returns false. The Long count is narrowed to Int.
                    if (statement.step()) {
                        val tmp0 = statement.getLong(0).toInt()
                        result = tmp0
                    }
                    result
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
            }
            5 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM drama_records WHERE uniqueId = ?")
                try {
                    statement.bindText(1, uniqueId)
                    // A single step runs the delete, and its Boolean result is discarded.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            6 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM playback_speed WHERE uniqueId = ?")
                try {
                    statement.bindText(1, uniqueId)
                    val _columnIndexOfUniqueId = androidx.room.util.a_2.g(statement, "uniqueId")
                    val _columnIndexOfDramaId = androidx.room.util.a_2.g(statement, "dramaId")
                    val _columnIndexOfSpeed = androidx.room.util.a_2.g(statement, "speed")
                    val _columnIndexOfFrom = androidx.room.util.a_2.g(statement, "from")
                    var _result: PlaybackSpeed? = null
                    // Only the first matching row is read. With no match the branch returns null.
                    if (statement.step()) {
                        val _tmpUniqueId: String
                        _tmpUniqueId = statement.getText(_columnIndexOfUniqueId)
                        val _tmpDramaId: Long
                        _tmpDramaId = statement.getLong(_columnIndexOfDramaId)
                        val _tmpSpeed: Float
                        _tmpSpeed = statement.getDouble(_columnIndexOfSpeed).toFloat()
                        val _tmpFrom: Int
                        _tmpFrom = statement.getLong(_columnIndexOfFrom).toInt()
                        // The constructor takes dramaId, uniqueId, from and speed in that order,
                        // which differs from the order the columns are read.
                        _result = PlaybackSpeed(_tmpDramaId, _tmpUniqueId, _tmpFrom, _tmpSpeed)
                    }
                    _result
                } finally {
                    statement.close()
                }
            }
            else -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT unlockedEpisodeIndex FROM unlocks WHERE uniqueId = ?")
                try {
                    statement.bindText(1, uniqueId)
                    var _result: Int? = null
                    if (statement.step()) {
                        val _tmp: Int?
                        if (statement.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = statement.getLong(0).toInt()
                        }
                        _result = _tmp
                    }
                    _result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
