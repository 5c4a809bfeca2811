/*
 * Implements several unrelated callback interfaces in one class. The kind passed to the
 * constructor selects the behavior of construct, apply and c, while the other methods ignore it.
 * construct returns empty collections for JSON object construction. apply forwards to ad-SDK
 * helpers, turns an event into UTF-8 JSON bytes, or reads transport contexts from SQLite. c
 * forwards to Firebase registrar helpers. create gives each HTTP call a DnsEventListener.
 */
package com.android.now.tellato.utils

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.sessions.k0_2
import com.google.firebase.sessions.l0_2
import com.google.gson.internal.ObjectConstructor
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import okhttp3.internal.connection.RealCall as o_2
import okhttp3.Call
import okhttp3.EventListener

/**
 * One implementation shared by several callback interfaces; [kind] selects what each method does.
 */
class SwitchDispatcher(val kind : Int) : EventListener.Factory,
    ObjectConstructor<Any> {


    fun b(
        p0: Int,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int
    ): Boolean {
        // Always returns false, whatever the arguments or kind.
        return false
    }

    override fun construct(): Any {
        // Kinds 17 to 24 map to specific containers. Any other kind gets an ArrayDeque, so kind 13
        // yields an empty ArrayDeque.
        return when (kind) {
            17 -> com.google.gson.internal.LinkedTreeMap<Any, Any>()
            18 -> LinkedHashMap<Any, Any>()
            19 -> TreeMap<Any, Any>()
            20 -> ConcurrentHashMap<Any , Any>()
            21 -> ConcurrentSkipListMap<Any , Any>()
            22 -> ArrayList<Any>()
            23 -> LinkedHashSet<Any>()
            24 -> TreeSet<Any>()
            else -> ArrayDeque<Any>()
        }
    }


    fun a(p0: Any?) {
        // The cast is unconditional, so an argument of any other type throws ClassCastException.
        tr.d(p0 as com.applovin.impl.adview.b_2)
    }


    fun apply(p0: Any?): Any? {
        // Kinds 2 to 11 forward to helpers on b_2, and 12 goes to AppLovinNativeAdImpl.x. Kind 13
        // serializes to JSON bytes, and every other kind treats the argument as a SQLiteDatabase.
        // A mismatched argument therefore fails with ClassCastException.
        return when (kind) {
            2-> com.applovin.impl.sdk.ad.b_2.C(p0 as tl)
            3-> com.applovin.impl.sdk.ad.b_2.y(p0 as tl)
            4-> com.applovin.impl.sdk.ad.b_2.O(p0 as tl)
            5-> com.applovin.impl.sdk.ad.b_2.I(p0 as tl)
            6-> com.applovin.impl.sdk.ad.b_2.G(p0 as tl)
            7-> com.applovin.impl.sdk.ad.b_2.x(p0 as tl)
            8-> com.applovin.impl.sdk.ad.b_2.N(p0 as tl)
            9-> com.applovin.impl.sdk.ad.b_2.P(p0 as tl)
            10-> com.applovin.impl.sdk.ad.b_2.R(p0 as tl)
            11-> com.applovin.impl.sdk.ad.b_2.B(p0 as tl)
            12->AppLovinNativeAdImpl.x(p0 as tl)
            13->{
                with(p0 as k0_2) {
                    // The JSON text is returned as UTF-8 bytes.
                    val messageJson = l0_2.b.d(p0)
                    // the event type's name is read but not used
                    p0.a.name
                    return messageJson.toByteArray(Charsets.UTF_8)
                }
            }
            else -> { val db = p0 as SQLiteDatabase
                // The join with events keeps only transport contexts that have at least one event.
                // distinct collapses the repeats that a context with many events would produce.
                val cursor_ =
                    db.rawQuery(
                        ("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM " + "transport_contexts" + " AS t, events AS e WHERE e.context_id = t._id"),

                        arrayOf<String>()
                    )
                val listArrayList = ArrayList<Any?>()
                try {
                    // Columns are read by position: 1 is backend_name, 2 is priority and 3 is
                    // extras.
                    while (cursor_.moveToNext()) {
                        val transportContext: i1.l_2 = xd.j_2.a()
                        transportContext.Q(cursor_.getString(1))
                        transportContext.f = he.a_2.b(cursor_.getInt(2))
                        val string = cursor_.getString(3)
                        // A null extras value stays null; any other value is Base64-decoded with
                        // default flags (0).
                        transportContext.d = if (string == null) null else Base64.decode(string, 0)
                        listArrayList.add(transportContext.p())
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    cursor_.close()
                }
                // The result is an empty list when no transport context has events.
                return listArrayList }
        }
    }

    fun c(p0: d4.k_2): Any? {
        // Kinds 15 and 16 choose between two session registrar helpers, and every other kind uses
        // the performance registrar.
        return when (kind) {
            15 -> FirebaseSessionsRegistrar.b(p0)
            16 -> FirebaseSessionsRegistrar.a(p0)
            else -> FirebasePerfRegistrar.a(p0)
        }
    }

    override  fun create(
        call: Call
    ): EventListener {
        // the call's URL is read before the listener is made
        val from = (call as o_2).originalRequest.url
        // Every call gets its own new listener, whatever the kind.
        return DnsEventListener()
    }

    fun provideObjectInputStream(stream: InputStream?): ObjectInputStream {
        return com.vungle.ads.internal.util.g_2.a(stream)
    }

    /**
     * This constructor ignores its argument and fixes kind at 13, the JSON-bytes branch of apply.
     */
    constructor(l: com.google.firebase.sessions.l_2) : this(13)

}
