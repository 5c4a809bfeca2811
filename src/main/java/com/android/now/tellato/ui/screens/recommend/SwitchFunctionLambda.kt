/*
 * Bundles many small, unrelated one-argument functions into one class and picks the behavior by
 * the kind given at construction. Depending on kind, it returns Unit, casts or safely casts the
 * argument, formats map entries as strings, registers JSON element descriptors on a builder, logs
 * a DataStore corruption warning, converts a Char through InstantKt, or throws.
 */
package com.android.now.tellato.ui.screens.recommend

import android.util.Log
import com.android.now.tellato.ui.screens.splash.SplashActivity
import descriptor.DescriptorBuilder
import jsonelement.DeferredDescriptor
import jsonelement.ElementValue
import kotlin.time.InstantKt
import kotlinx.coroutines.g1_2
import kotlinx.coroutines.w_2
import suppliers.DescriptorSupplier
import wrappers.MapWrapper

class SwitchFunctionLambda(
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        // Any kind not listed, such as 29 or -1, returns Unit; a hard cast in a branch throws
        // ClassCastException if item has the wrong type.
        return when (kind) {
            0 -> {
                Unit
            }

            1 -> {
                val value = item as Int
                SplashActivity.state
                value
            }

            2 -> {
                // Destructures the entry, so key "a" with value 1 yields "a=1"; a null key or
                // value prints as "null".
                val (key, value) = item as Map.Entry<*, *>
                "$key=$value"
            }

            3 -> {
                androidx.datastore.preferences.core.b_2(true)
            }

            4 -> {
                androidx.datastore.preferences.core.b_2(true)
            }

            5 -> {
                // The item must be a DataStore b_2; it is logged as the warning's throwable, and
                // the branch then returns k_2.b.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session configs DataStore",
                    item as androidx.datastore.core.b_2
                )
                com.google.firebase.sessions.settings.k_2.b
            }

            6 -> {
                Unit
            }

            7 -> {
                // Adds five named elements in fixed order, each wrapping a DeferredDescriptor
                // around DescriptorSupplier kinds 4 to 8; the call order is the element order.
                val builder = item as DescriptorBuilder
                DescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(DescriptorSupplier(4)))
                DescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(DescriptorSupplier(5)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(DescriptorSupplier(6)))
                DescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(DescriptorSupplier(7)))
                DescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(DescriptorSupplier(8)))
                Unit
            }

            8 -> {
                val (k, v) = item as Map.Entry<String, ElementValue>
                // c0_2.a writes the key into the builder first, then ':' and the value's
                // toString() follow.
                StringBuilder().also {
                    kotlinx.serialization.json.internal.c0_2.a(
                        k,
                        it
                    )
                }
                    .append(':')
                    .append(v)
                    .toString()
            }

            9 -> {
                MapWrapper(item as Map<*, *>)
            }

            10 -> {
                item
            }

            11 -> {
                InstantKt.b(item as Char)
            }

            12 -> {
                InstantKt.e(item as Char)
            }

            13 -> {
                InstantKt.c(item as Char)
            }

            14 -> {
                InstantKt.a(item as Char)
            }

            15 -> {
                InstantKt.f(item as Char)
            }

            16 -> {
                InstantKt.d(item as Char)
            }

            17 -> {
                // These are safe casts: an item of another type, or null, yields null instead of
                // throwing.
                item as? w_2
            }

            18 -> {
                item as? g1_2
            }

            19, 21 -> {
                Unit
            }

            20 -> {
                Unit
            }

            22 -> {
                Unit
            }

            23 -> {
                Unit
            }

            24, 26, 27, 28 -> {
                // These kinds never return normally; they throw whatever a_2.h builds from the
                // item.
                throw androidx.privacysandbox.ads.adservices.java.internal.a_2.h(item)
            }

            25 -> {
                throw androidx.privacysandbox.ads.adservices.java.internal.a_2.h(item)
            }

            else -> {
                Unit
            }
        }
    }
}
