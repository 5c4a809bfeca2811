/*
 * Defers one of many small actions on a receiver until invoke is called, with caseIndex choosing
 * which. Each branch casts the receiver to the type it needs. It then runs a stored callback,
 * reads or rebuilds fields, or sends a RemoteAction's intent. Other branches resume a recomposer's
 * frame awaiter under its lock, drain pending snapshot change notifications, or open a database.
 * The last branches scan the class path for directories and jars, or compute a byte budget from
 * the device heap class. The return value is Unit, true, or whatever the branch reads or builds.
 */
package androidx.compose.foundation

import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.material3.j3_2
import androidx.core.content.ContextCompat

import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.CancellationException

/**
 * A receiver of the wrong type makes the branch's cast throw, and a caseIndex above 28 falls
 * through to the final branch.
 */
class m0_2(
    val receiver: Any?,
    val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> run {
                val node = receiver as r0_2
                // M is copied to a local so that the null check and the call see the same value.
                // The branch returns true whether or not M was set.
                val onRelease = node.M
                if (onRelease != null) {
                    onRelease()
                }
                true
            }
            1 -> run {
                val node = receiver as s2
                // C is assigned before D, and a null lookup result clears both fields.
                val configuration = androidx.compose.ui.node.w_2.e(node, g2.a) as v_2?
                node.C = configuration
                node.D = if (configuration != null) {
                    u_2(configuration.a, configuration.b, configuration.c, configuration.d)
                } else {
                    null
                }
                Unit
            }
            2 -> kotlinx.coroutines.channels.q_2.a((receiver as kotlinx.coroutines.channels.n_2<*>).m())
            3 -> (receiver as androidx.compose.foundation.gestures.r2_2).p
            4 -> {
                val layoutNode = (receiver as androidx.compose.foundation.lazy.layout.m0_2).j
                if (layoutNode != null) {
                    androidx.compose.ui.node.w_2.h(layoutNode)
                }
                Unit
            }
            // Cases 5 and 6 only cast the receiver to a nullable type and return it, so a null
            // receiver returns null.
            5 -> receiver as m0.c_2?
            6 -> receiver as c1.h?
            7 -> androidx.compose.foundation.text.o2_2(receiver as androidx.compose.foundation.gestures.t1_2, 0.0f)
            8 -> (receiver as androidx.compose.foundation.text.i1_2).d()
            9 -> (receiver as m1.k_2).run { m1.j_2(a()) }
            10 -> (receiver as androidx.compose.foundation.text.contextmenu.provider.f_2).y()
            11 -> {
                (receiver as a0.g_2).close()
                Unit
            }
            12 -> {
                val pendingIntent = (receiver as RemoteAction).actionIntent
                // On API 34 and above the intent is sent with an options bundle. On every API
                // level a cancelled intent is only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            androidx.compose.foundation.text.contextmenu.internal.u_2.e(ActivityOptions.makeBasic())
                                .toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    try {
                        pendingIntent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                }
                Unit
            }
            13 -> run {
                val node = receiver as androidx.compose.foundation.text.contextmenu.modifier.i
                // When p is false the branch returns a0.c_2.b without calling g_2.b.
                if (node.p) {
                    androidx.compose.foundation.text.contextmenu.modifier.g_2.b(node)
                } else {
                    a0.c_2.b
                }
            }
            14 -> (receiver as androidx.compose.foundation.text.input.internal.s_2).run {
                (b as View).context.getSystemService("input_method") as InputMethodManager
            }
            15 -> run {
                val nodeHost = (receiver as androidx.compose.foundation.text.input.internal.a0_2).a
                // Passing false as fullEditor creates a connection that does not act as a full
                // text editor.
                BaseInputConnection(nodeHost, false)
            }
            16 -> {
                androidx.compose.ui.node.w_2.h(receiver as androidx.compose.material.ripple.a_2)
                Unit
            }
            17 -> {
                (receiver as androidx.compose.material3.c1_2).f.invoke()
                Unit
            }
            18 -> (receiver as j3_2).c
            19 -> run {
                val recomposer = receiver as androidx.compose.runtime.m2_2
                // The awaiter is fetched and the state is checked while recomposer.b is held. A
                // state at or below ShuttingDown throws a CancellationException whose cause is
                // recomposer.d.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.w()
                    if (recomposer.t.value <= androidx.compose.runtime.g2.ShuttingDown) {
                        val error = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        error.initCause(recomposer.d)
                        throw error
                    }
                    awaiter
                }
                // The continuation is resumed after the lock is released, and a null awaiter means
                // nothing is resumed.
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            20 -> run {
                val snapshot = receiver as androidx.compose.runtime.snapshots.u_2
                // The pass repeats while snapshot.b() returns true. Because synchronized is
                // reentrant, the c flag makes a nested call on the same thread skip the body
                // instead of re-entering it.
                do {
                    synchronized(snapshot.g) {
                        if (!snapshot.c) {
                            snapshot.c = true
                            try {
                                val stateChanged = snapshot.f
                                val content = stateChanged.b
                                val size = stateChanged.d
                                for (index in 0 until size) {
                                    val map = content[index] as androidx.compose.runtime.snapshots.t_2
                                    val entries = map.g
                                    val callback = map.a
                                    val keys = entries.b
                                    val metadata = entries.a
                                    // When metadata holds fewer than two words, metaSize is
                                    // negative and the scan is skipped. With a size of 3, metaSize
                                    // is 1, so slots 0 and 1 are scanned.
                                    val metaSize = metadata.size - 2
                                    if (metaSize >= 0) {
                                        var slot = 0
                                        while (true) {
                                            var metaValue = metadata[slot]
                                            // A metadata byte below 0x80 marks an occupied slot
                                            if ((metaValue.inv() shl 7 and metaValue and -9187201950435737472L) != -9187201950435737472L) {
                                                // When slot is below metaSize, the difference is
                                                // negative, its inverse is non-negative and ushr 31
                                                // gives 0, so bitCount is 8. When slot equals
                                                // metaSize, the inverse of 0 is -1, which gives 1,
                                                // so only 7 bytes of the last word are read.
                                                val bitCount = 8 - ((slot - metaSize).inv() ushr 31)
                                                for (i in 0 until bitCount) {
                                                    if ((metaValue and 255L) < 128L) {
                                                        // Each word covers eight slots, so byte 3 of word 2
                                                        // maps to key 19.
                                                        val keyIndex = (slot shl 3) + i
                                                        callback.invoke(keys[keyIndex])
                                                    }
                                                    metaValue = metaValue shr 8
                                                }
                                                // bitCount is below 8 only on the last word, so this
                                                // ends the scan there.
                                                if (bitCount != 8) {
                                                    break
                                                }
                                            }
                                            if (slot == metaSize) break
                                            slot += 1
                                        }
                                    }
                                    // entries.e() runs once per map after its keys are delivered,
                                    // including maps that had no occupied slot.
                                    entries.e()
                                }
                            } finally {
                                // c is reset in finally so that a throwing callback does not block
                                // later passes.
                                snapshot.c = false
                            }
                        }
                    }
                } while (snapshot.b())
                Unit
            }
            21 -> androidx.lifecycle.x0_2.g(receiver as androidx.lifecycle.k1_2)
            22 -> run {
                val query = receiver as androidx.room.i0_2
                // The SQL is read before database.a() and database.b() run, and the value of Q is
                // returned.
                val sql = query.b()
                val database = query.a
                database.a()
                database.b()
                database.j().writableDatabase.Q(sql)
            }
            // The ":memory:" name asks SQLite for an in-memory database.
            23 -> (receiver as ia.a_2).open(":memory:")
            24 -> (receiver as androidx.room.coroutines.v_2).run { b.open(c) }
            25 -> run {
                val states = receiver as b0.h
                // The field is cleared before w_2.j, w_2.i and w_2.h run in that order. Case 26
                // repeats the same steps on b0.k_2.
                states.E = null
                androidx.compose.ui.node.w_2.j(states)
                androidx.compose.ui.node.w_2.i(states)
                androidx.compose.ui.node.w_2.h(states)
                true
            }
            26 -> run {
                val states = receiver as b0.k_2
                states.A = null
                androidx.compose.ui.node.w_2.j(states)
                androidx.compose.ui.node.w_2.i(states)
                androidx.compose.ui.node.w_2.h(states)
                true
            }
            27 -> run {
                val polymorphic = receiver as bk.e_2
                // The descriptor uses the serial name "kotlinx.serialization.Polymorphic" with no
                // element descriptors, and is wrapped together with polymorphic.a.
                val descriptor = com.bumptech.glide.d_2.n(
                    "kotlinx.serialization.Polymorphic",
                    dk.c_2.d,
                    arrayOf<dk.g_2>(),
                    androidx.compose.runtime.f2_2(polymorphic, 6)
                )
                dk.b_2(descriptor, polymorphic.a)
            }
            28 -> {
                val holder = receiver as cl.h
                val classLoader = holder.d
                val basedir = holder.f
                // getResources("") returns the class-path directory roots. Only file: URLs are
                // kept, and each is paired with basedir.
                val folders = classLoader.getResources("")
                val classPathEntries = Collections.list(folders).mapNotNull { url ->
                    if (url.protocol != "file") return@mapNotNull null
                    Pair(basedir, wg.d_2.g(File(url.toURI())))
                }
                // Each jar on the class path is found through its manifest. For
                // "jar:file:/x/y.jar!/META-INF/MANIFEST.MF", the substring from 4 to the '!' gives
                // "file:/x/y.jar". A URL with no '!' is skipped.
                val assetLookup = classLoader.getResources("META-INF/MANIFEST.MF")
                val urls = Collections.list(assetLookup).mapNotNull { url ->
                    val path = url.toString()
                    if (!path.startsWith("jar:file:")) return@mapNotNull null
                    val separator = path.indexOf("!")
                    if (separator == -1) return@mapNotNull null
                    val jarPath = path.substring("jar:".length, separator)
                    val jarFile = wg.d_2.g(File(URI.create(jarPath)))
                    val zipFileSystem = cl.l_2.c(jarFile, basedir, c1.x_2(22))
                    Pair(zipFileSystem, cl.h.h)
                }
                (classPathEntries + urls)
            }
            else -> run {
                val delegate = receiver as h7.g_2
                val context = delegate.c as Context
                val percent = run {
                    // The share is 0.2, or 0.15 on low-RAM devices. Any exception, including a
                    // null service hitting !!, keeps 0.2.
                    var result = 0.2
                    try {
                        val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                        if (activityManager.isLowRamDevice) result = 0.15
                    } catch (ignored: Exception) {
                    }
                    result
                }
                if (!(0.0 <= percent && percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val listener = androidx.compose.animation.core.j2_2(10)

                val byteSize = run {
                    // memoryClass is in megabytes and defaults to 256 if the lookup fails. Apps
                    // with the large-heap flag use largeMemoryClass.
                    var memoryClass = 256
                    try {
                        val activityManager: ActivityManager? = ContextCompat.getSystemService(context, ActivityManager::class.java)
                        val isLargeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        memoryClass = if (isLargeHeap) activityManager!!.largeMemoryClass else activityManager!!.memoryClass
                    } catch (ignored: Exception) {
                    }
                    // With memoryClass 256 and a share of 0.2, this gives 0.2 × 268435456 =
                    // 53687091.2, truncated to 53687091 bytes.
                    val remaining = percent * (memoryClass * 1024L * 1024L)
                    remaining.toLong()
                }
                // The same listener instance is passed to both f_2 and d_2.
                val engine = t7.f_2(byteSize, listener)
                t7.d_2(engine, listener)
            }
        }
    }
}
