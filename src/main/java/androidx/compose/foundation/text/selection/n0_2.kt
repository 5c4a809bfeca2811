/*
 * Packs many small unrelated callbacks into one class, where b picks which branch of invoke runs
 * on its single argument. Branches convert between a packed Long and two floats, apply semantics
 * properties, build a keyframe rotation, notify snapshot observers, read database rows, look up
 * serializers and rebuild styled text from saved lists. Most branches cast input first, so an
 * argument of the wrong type throws ClassCastException before any work is done. Case 15 reads a
 * shared observer list under its lock, and cases 11, 12, 14 and 17 never return normally.
 */
package androidx.compose.foundation.text.selection

import android.view.View
import androidx.compose.material3.k3
import androidx.compose.ui.node.u3_2
import builtins.SerializerWrappers
import database.QueryStatement
import descriptors.DescriptorBuilder
import geometry.PackedPoint
import kotlin.reflect.KClass
import lookup.SerializerLookup
import motion.Curves
import reflection.ClassInspector
import serializers.ClassSerializer
import styledtext.Entry
import styledtext.Range
import styledtext.SkippedEntry
import styledtext.Style
import styledtext.StyleSet
import styledtext.StyledText
import styledtext.StyledTextSavers
import styledtext.TextNode
import wrapped.IntWrapper

/**
 * Function whose behaviour is selected by [b]; each case is an unrelated lambda body.
 */
class n0_2(
    @JvmField
    val b: Int
) : Function1<Any?, Any?> {

    /**
     * Side-effect branches return Unit, and the others return the value they build.
     */
    override fun invoke(input: Any?): Any? {
        return when (b) {
            0 -> {
                val point = input as PackedPoint
                val packed = point.packedValue
                // The mask clears the sign bit of both 32-bit halves, so a value equal to the
                // sentinel in either sign takes the else branch.
                if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // The high 32 bits hold the first float and the low 32 bits the second, so
                    // 0x3F80000040000000 yields 1.0f and 2.0f.
                    val legacyWidth = Float.fromBits((packed shr 32).toInt())
                    val legacyHeight = Float.fromBits((point.packedValue and 0xffffffffL).toInt())
                    androidx.compose.animation.core.r_2(legacyWidth, legacyHeight)
                } else {
                    s0_2.a
                }
            }
            1 -> {
                // Packs the two floats of r_2 into a single long
                val vector = input as androidx.compose.animation.core.r_2
                val width = vector.a
                val height = vector.b
                // Width fills the high half; masking the height bits stops sign extension, since
                // -1.0f widens to 0xFFFFFFFFBF800000 and would otherwise overwrite every width
                // bit.
                val packedBits = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
                PackedPoint(packedBits)
            }
            2 -> {
                // Accepts null as well as an a0_2 and returns Unit.
                input as androidx.compose.ui.text.input.a0_2?
                Unit
            }
            3 -> {
                val semanticsObj = input as androidx.compose.ui.semantics.r0_2
                androidx.compose.ui.semantics.n0_2.c(semanticsObj, 0)
                Unit
            }
            4 -> {
                // Accepts null and always yields true.
                input as k3?
                androidx.compose.material3.z1_2.a
                true
            }
            5 -> {
                val semanticsObj = input as androidx.compose.ui.semantics.r0_2
                androidx.compose.ui.semantics.n0_2.d(semanticsObj)
                Unit
            }
            6 -> {
                val semanticsObj = input as androidx.compose.ui.semantics.r0_2
                androidx.compose.ui.semantics.n0_2.a
                // Casting to j_2 throws ClassCastException if the receiver is not one; d is then
                // given h0_2.w with Unit as its value.
                val property = androidx.compose.ui.semantics.h0_2.w
                (semanticsObj as androidx.compose.ui.semantics.j_2).d(property, Unit)
                Unit
            }
            7 -> {
                // Create rotation keyframe animation
                val keyframes = input as androidx.compose.animation.core.t0_2
                // The value 6000 matches the last keyframe time, so the sequence ends on 360.
                keyframes.a = 6000
                // Each angle is held for 1200 and then moved 90 degrees over 300, for example 90
                // from 300 to 1500 and then 180 by 1800; only this first keyframe gets the Curves
                // easing through b.
                keyframes.a(300, 90.0f).b = Curves.keyframeCurve
                keyframes.a(1500, 90.0f)
                keyframes.a(1800, 180.0f)
                keyframes.a(3000, 180.0f)
                keyframes.a(3300, 270.0f)
                keyframes.a(4500, 270.0f)
                keyframes.a(4800, 360.0f)
                keyframes.a(6000, 360.0f)
                Unit
            }
            8 -> {
                val semanticsObj = input as androidx.compose.ui.semantics.r0_2
                androidx.compose.ui.semantics.n0_2.a
                val property = androidx.compose.ui.semantics.h0_2.l
                androidx.compose.ui.semantics.n0_2.a[5]
                // Applies property l to the node with the value true.
                property.a(semanticsObj, true)
                Unit
            }
            9 -> {
                input as TextNode?
                Unit
            }
            10 -> {
                input as androidx.compose.ui.semantics.r0_2?
                Unit
            }
            11 -> {
                // The node can never be cast to the expected parent node type
                val node = input as u3_2?
                if (node == null) {
                    // Null input fails with this cast message, and any non-null input fails on the
                    // next line.
                    throw NullPointerException(
                        "null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode"
                    )
                }
                throw ClassCastException()
            }
            // Behaves exactly like case 11.
            12 -> {
                // The node can never be cast to the expected parent node type
                val node = input as u3_2?
                if (node == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode"
                    )
                }
                throw ClassCastException()
            }
            13 -> {
                (input as Float).let { value ->
                    val property = androidx.compose.animation.core.f_2.j
                    // Builds an e_2 from the float and f_2.j, then returns the l_2 that wraps it.
                    val keyframes = androidx.compose.animation.core.e_2(value, property, null, 12)
                    androidx.compose.material3.pulltorefresh.l_2(keyframes)
                }
            }
            14 -> {
                // Any input that passes the cast still ends in NullPointerException.
                input as androidx.compose.runtime.h1_2?
                throw NullPointerException()
            }
            15 -> {
                // Notify every registered snapshot observer
                synchronized(androidx.compose.runtime.snapshots.n_2.c) {
                    val observers = androidx.compose.runtime.snapshots.n_2.i
                    val size = observers.size
                    for (i in 0 until size) {
                        (observers[i] as Function1<Any?, Any?>).invoke(input)
                    }
                }
                Unit
            }
            16 -> {
                input as androidx.compose.runtime.snapshots.l_2?
                Unit
            }
            17 -> {
                // Always throws the Throwable that a_2.h builds from input.
                throw androidx.privacysandbox.ads.adservices.java.internal.a_2.h(input)
            }
            18 -> {
                input as View
                Unit
            }
            // Returns what step reports, which case 20 treats as whether another row was produced.
            19 -> {
                // Advances the statement by one row
                (input as QueryStatement).step()
            }
            20 -> {
                // Collects the first column of every row as an int
                val statement = input as QueryStatement
                // A set drops duplicates, so rows 3, 3 and 7 give {3, 7}; toInt keeps only the low
                // 32 bits of larger longs.
                buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            21 -> {
                input as androidx.compose.ui.focus.y_2
                Unit
            }
            // Replaces items with a new empty list instead of clearing the existing one.
            22 -> {
                (input as DescriptorBuilder).items = emptyList()
                Unit
            }
            23 -> {
                val kClass = input as KClass<*>

                // A null result from the lookup means no registered serializer for this class.
                var classRef = SerializerLookup.find(kClass)

                // Falls back to a class-based serializer when the lookup finds none
                if (classRef == null && ClassInspector.isSupported(kClass)) {
                    classRef = ClassSerializer(kClass)
                }

                // Yields null when neither the lookup nor the fallback applies.
                classRef
            }
            24 -> {
                val kClass = input as KClass<*>

                var classRef = SerializerLookup.find(kClass)

                // Falls back to a class-based serializer when the lookup finds none
                if (classRef == null && ClassInspector.isSupported(kClass)) {
                    classRef = ClassSerializer(kClass)
                }

                // Differs from case 23 only in wrapping a found serializer; a missing one stays
                // null.
                if (classRef != null) {
                    SerializerWrappers.wrap(classRef)
                } else {
                    null
                }
            }
            25 -> {
                // True for null and for any entry that is not a SkippedEntry.
                val classDesc = input as Entry?
                classDesc !is SkippedEntry
            }
            26 -> {
                // Formats the range as "[start, end)"
                val range = input as Range
                androidx.privacysandbox.ads.adservices.java.internal.a_2.p(
                    StringBuilder("[").append(range.start).append(", "), range.end, ')'
                )
            }
            27 -> {
                val args = input as List<Any?>
                val first = args[0]
                // Each of the four slots is restored on its own, with false or null meaning
                // absent, so [s, false, null, t] gives StyleSet(restored s, null, null, restored
                // t); fewer than four elements throws IndexOutOfBoundsException.
                val firstTransformer = StyledTextSavers.styleSaver.restore as Function1<Any?, Any?>

                val wrappedFirst = if (first == false || first == null) null else firstTransformer(first) as Style?
                val wrappedSecond = args[1].let { v -> if (v == false || v == null) null else firstTransformer(v) as Style? }
                val wrappedThird = args[2].let { v -> if (v == false || v == null) null else firstTransformer(v) as Style? }
                val wrappedFourth = args[3].let { v -> if (v == false || v == null) null else firstTransformer(v) as Style? }

                StyleSet(wrappedFirst, wrappedSecond, wrappedThird, wrappedFourth)
            }
            28 -> {
                val args = input as List<Any?>
                // Slot 1 holds the saved ranges; false or null gives null, and anything else is
                // rebuilt by rangesSaver.restore.
                val selectedDateMillis = args[1].let { value ->
                    if (value == false || value == null) {
                        null
                    } else {
                        (StyledTextSavers.rangesSaver.restore as Function1<Any?, Any?>).invoke(value) as List<*>?
                    }
                }
                // Slot 0 must be a non-null String, because !! throws NullPointerException on
                // null; the text goes to StyledText after the ranges.
                val name = (args[0] as String?)!!
                StyledText(selectedDateMillis, name)
            }
            else -> {
                // Any b outside 0 to 28, negatives included, wraps the input as an Int.
                IntWrapper(input as Int)
            }
        }
    }

    /**
     * Drops its first argument and keeps only caseIndex as b.
     */
    constructor(ignored: Any?, caseIndex: Int) : this(caseIndex)
}
