/*
 * An abstract base whose single `holder` field takes a different shape depending on how it was
 * built: a request builder, a thread-local slot, a small pool deque, an index-keyed cache or an
 * object passed in. `Tag` records which constructor or type produced the instance. Each method
 * casts `holder` to the one shape it expects, so a method is usable only on instances built for
 * that shape; on any other, the cast throws. Subclasses supply item creation, the log tag, the
 * loggable check and binding.
 */
package androidx.compose.foundation.lazy.layout

import android.util.Log
import androidx.collection.j0_2
import androidx.collection.s_2
import androidx.compose.ui.layout.v0_2
import binding.BindScope
import frames.Frame
import http.RequestBuilder
import app.reward.LogFormatter
import pooling.Poolable
import session.Session
import session.SessionFactory
import session.SessionRequest
import session.SessionSource
import session.SourceSession
import util.CharTables
import values.ItemSource
import java.util.ArrayDeque

abstract class y0 : ItemSource, SessionFactory {
    abstract fun createLayoutItem(index: Int, key: Long, extraInt: Int, state: Int): x0_2

    abstract fun getTag(): String

    abstract fun isLoggable(): Boolean

    abstract fun bind(scope: BindScope)

    @JvmField
    val Tag: Int

    @JvmField
    var holder: Any? = null

    /**
     * Sets `Tag` to 5 and stores the builder before checking `url`, so a null url throws
     * `IllegalArgumentException` before `url` is applied.
     */
    constructor(url: String?) {
        Tag = 5
        val builder = RequestBuilder()
        holder = builder
        if (url == null) {
            throw IllegalArgumentException("url can not be null.")
        }
        builder.url(url)
        builder.tag(Any::class, null)
        ArrayList<Any?>(20)
    }

    /**
     * Takes `holder` and `type` as given, with no check that they match the shape later methods
     * cast to.
     */
    constructor(holder: Any?, type: Int) {
        this.Tag = type
        this.holder = holder
    }

    constructor(type: Int) {
        this.Tag = type
        // The type decides what the holder keeps: nothing, a thread-local tag, a small pool or a cache.
        when (type) {
            // Type 2 leaves `holder` null, so every method that casts it fails on such an
            // instance.
            2 -> {
            }
            3 -> {
                this.holder = ThreadLocal<String?>()
            }
            6 -> {
                CharTables.CHARS
                this.holder = ArrayDeque<Any?>(20)
            }
            else -> {
                s_2.a
                this.holder = j0_2<Any?>()
            }
        }
    }

    /**
     * Every session is built from the same `holder` with the fixed argument 2.
     */
    override fun newSession(request: SessionRequest): Session {
        return SourceSession(holder as SessionSource, 2)
    }

    override fun getItems(): List<Any?> {
        return holder as List<Any?>
    }

    /**
     * True for an empty list or for a single frame that reports itself constant; for example,
     * [constant] gives true and [constant, constant] gives false. The first element must be a
     * `Frame`.
     */
    override fun isTrivial(): Boolean {
        val items = holder as List<*>
        return items.isEmpty() || items.size == 1 && (items[0] as Frame).isConstant()
    }

    /**
     * Lookups are keyed only by `index`, so a second call for the same index returns the first
     * list whatever `constraints` are passed; on a miss, each child is measured in order and the
     * list is stored before returning.
     */
    fun measureChildren(provider: w0_2, index: Int, constraints: Long): List<Any?> {
        val cache = holder as j0_2<Any?>
        val cached = cache.b(index) as List<Any?>?
        if (cached != null) return cached

        val children = provider.a(index)
        val size = children.size
        val result = ArrayList<Any?>(size)

        for (i in 0 until size) {
            result.add((children[i] as v0_2).G(constraints))
        }

        cache.h(index, result)
        return result
    }

    /**
     * The pool holds at most 20 items; an item offered when it is full is dropped.
     */
    fun addToPool(item: Poolable) {
        val c = holder as ArrayDeque<Poolable>
        if (c.size < 20) {
            c.offer(item)
        }
    }

    /**
     * Any value in the thread-local slot is cleared on every call, even when logging is off. A
     * null or empty message with no throwable logs nothing; with a throwable, only its stack trace
     * is logged; otherwise the message, a newline and the trace are joined.
     */
    fun log(i: Int, str: String?, throwable: Throwable?) {
        val c = holder as ThreadLocal<*>
        if (c.get() != null) {
            c.remove()
        }
        if (isLoggable()) {
            var str2 = str
            if (str == null || str.length == 0) {
                if (throwable == null) {
                    return
                }
                val stringWriter = java.io.StringWriter(256)
                val printWriter = java.io.PrintWriter(stringWriter, false)
                throwable.printStackTrace(printWriter)
                printWriter.flush()
                str2 = stringWriter.toString()
            } else if (throwable != null) {
                val stringWriter2 = java.io.StringWriter(256)
                val printWriter2 = java.io.PrintWriter(stringWriter2, false)
                throwable.printStackTrace(printWriter2)
                printWriter2.flush()
                val stringWriter3 = stringWriter2.toString()
                str2 = LogFormatter.concat(str, "\n", stringWriter3)
            }
            Log.println(i, getTag(), str2 ?: "")
        }
    }

    /**
     * Only type 4 is special: a non-empty list prints as "values=[...]", and an empty list gives
     * an empty string.
     */
    override fun toString(): String =
        when (Tag) {
            4 -> buildString {
                val c = holder as List<*>
                if (c.isNotEmpty()) {
                    append("values=")
                    append(java.util.Arrays.toString(c.toTypedArray()))
                }
            }
            else -> super.toString()
        }
}
