/*
 * Wraps one ArrayList, b, that the class uses in two ways. The companion factory and b() treat it
 * as a list of pa.a_2 tasks, each posted to its own Handler. c, d, e, g, h, l and f treat it as a
 * flat list of alternating name and value strings. i and k read the first element as a p8.a_2.
 * Each method assumes b holds the kind of element it expects, so one instance should only be used
 * in one of these ways.
 */
package i8

import android.content.Context
import android.os.Handler
import com.apmps.insight.h
import e8.e_2
import e8.j_2
import e8.m_2
import ik.c0_2
import p3.b_2

class c_2 : f_2 {
    /**
     * In name/value use, even indices hold names and the following odd index holds that name's
     * value.
     */
    lateinit var b: ArrayList<Any?>

    constructor() {
        b = ArrayList(20)
    }

    constructor(i: Int)

    companion object {
        @JvmStatic
        fun a(handler: Handler, context: Context): c_2 {
            // The Int constructor leaves b uninitialized, so it must be assigned on the next line
            // before anything reads it.
            val builder = c_2(0)
            builder.b = ArrayList(3)
            
            // When a.a_2.w(context) is false, the list stays empty and b() posts nothing.
            if (a.a_2.w(context)) {
                builder.b.add(pa.c_2(handler, 15_000L))
            }
            
            return builder
        }
    }

    // Posts every task to its own handler; failures while posting are ignored.
    fun b() {
        val builder = b
        val size = builder.size
        val context = h.a
        
        builder.forEach { item ->
            val t = item as pa.a_2
            try {
                t.b.post(t)
            } catch (e: Throwable) {
            }
		}
    }

    fun c(name: String, value: String) {
        b_2.G(name)
        b_2.H(value, name)
        b_2.u(this, name, value)
    }

    // Splits a raw line at the first ':' after the first character.
    fun d(line: String) {
        // The search starts at index 1, so a leading ':' is never the separator. For example,
        // "a:b" gives name "a" and value "b", and ":x:y" gives name ":x" and value "y". An empty
        // line finds no ':' and then fails on line[0].
        val index = line.indexOf(':', 1)
        if (index != -1) {
            e(line.substring(0, index), line.substring(index + 1))
        } else if (line[0] == ':') {
            e("", line.substring(1))
        } else {
            e("", line)
        }
    }

    fun e(name: String, value: String) {
        b_2.u(this, name, value)
    }

    fun f(): c0_2 {
        // Every element must be a String for the copy into a String array to succeed.
        return c0_2(b.toArray(arrayOf<String>()))
    }

    fun g(name: String): String? {
        val namesAndValues = b
        // Scans pairs from the last one backward, so the most recently added value for a name
        // wins. For example, [a, 1, A, 2] with g("a") returns "2". For an empty list the range
        // starts at -2, the loop does not run, and g returns null.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                return namesAndValues[i + 1] as String?
            }
        }
        return null
    }

    fun h(name: String) {
        var i = 0
        while (i < b.size) {
            if (name.equals(b[i] as String?, ignoreCase = true)) {
                b.removeAt(i) // name
                b.removeAt(i) // value
                // After a pair is removed, the next pair shifts into index i. Stepping back 2 and
                // then forward 2 rechecks that same index.
                i -= 2
            }
            i += 2
        }
    }

    override fun i(): e_2 {
        // b must be non-empty. The first element's c() result chooses between j_2(1, b) and
        // m_2(b), and both receive this same list object.
        return if ((b[0] as p8.a_2).c()) j_2(1, b) else m_2(b)
    }

    override fun j(): List<Any?> = b

    /**
     * True only when b holds exactly one element and that element's c() is true.
     */
    override fun k(): Boolean = b.size == 1 && (b[0] as p8.a_2).c()

    fun l(name: String, value: String) {
        b_2.G(name)
        b_2.H(value, name)
        // Unlike c, which appends, l first removes every existing pair with this name,
        // case-insensitively, so the name ends up with only the new value.
        h(name)
        b_2.u(this, name, value)
    }
}
