/*
 * Supplies item content for lazy lists, one variant per mode, each receiving the item scope, the
 * item index, the composer and a changed bitmask. All modes first derive a dirty mask from
 * changed. When composer.N rejects that mask they call composer.Q() instead of the body. Otherwise
 * they wrap the item in a V(key)…p(false) group with a fixed key. Mode 0 shows one drama per
 * index, mode 1 builds a layout node by hand holding a group of dramas, and any other mode shows a
 * language option whose click callback is kept in the composer. callbackState and onItemClick are
 * cast differently per mode, so the caller must pass matching types.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import dialog.OptionClickListener
import com.android.now.shortdrama.data.model.ShortPlayModel
import app.language.LanguageOption
import widget.LanguageComposables

/**
 * 剧集项函数
 */
@Suppress("UNCHECKED_CAST")
class DramaItemFunction(
    val dramas: List<*>,
    val callbackState: Any?,
    val onItemClick: Function<*>,
    val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (mode) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.u_2
                val changed = (p4 as Number).toInt()
                // Bits masked by 6 describe itemScope. When both bits are 0 the composer is asked
                // through f, giving 4 on true and 2 on false, OR-ed with changed. Example: changed
                // 0 and f true gives dirty 4.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits masked by 0x30 do the same for index: 32 if d(index) is true, 16 otherwise.
                // Continuing the example with d true, dirty becomes 36.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The second argument is false only when dirty and 0x93 equals 146, meaning bits
                // 2, 16 and 128 are set and bit 1 is clear. Example: dirty 36 masks to 4, so the
                // argument is true.
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    // index must lie inside dramas, and in mode 0 each element must be a
                    // ShortPlayModel.
                    val drama = dramas[index] as ShortPlayModel
                    composer.V(1889197103)
                    DramaSectionComposables.DramaItem(
                        callbackState as DramaSectionType,
                        drama,
                        onItemClick as Function1<Any?, Any?>,
                        index,
                        composer,
                        ((dirty and 0x7e) shl 6) and 0x1c00
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }

            1 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.u_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    // In mode 1 each element of dramas is itself a list of ShortPlayModel, so one
                    // lazy index stands for several cards.
                    val dramaPair = dramas[index] as List<*>
                    composer.V(1784758276)
                    val modifier = Modifier
                    val columnModifier = androidx.compose.foundation.layout.c_2.j(modifier, 258)
                    val measurePolicy = v.o_2.a(v.h.g(8), androidx.compose.ui.c_2.m, composer, 6)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, columnModifier)
                    val nodeConstructor = androidx.compose.ui.node.q_2.b
                    // 内联的 Column 布局节点
                    composer.Z()
                    // When composer.S is true the node constructor goes to k, otherwise j0() is
                    // called. Either way, the b_2.p calls that follow attach measurePolicy,
                    // localMap and materializedModifier through the matching q_2 setters.
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.j0()
                    }
                    androidx.compose.runtime.b_2.p(composer, measurePolicy, androidx.compose.ui.node.q_2.f)
                    androidx.compose.runtime.b_2.p(composer, localMap, androidx.compose.ui.node.q_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.q_2.g
                    // The key hash goes through a_2.z only when S is true or K() returns a
                    // different value, so an unchanged hash is not written again.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.z(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.b_2.p(composer, materializedModifier, androidx.compose.ui.node.q_2.d)
                    composer.V(1601612174)
                    // index * 2 + idx numbers the cards across all groups. For example, index 3
                    // gives cards 6 and 7.
                    dramaPair.forEachIndexed { idx, item ->
                        DramaSectionComposables.DramaDetailCard(
                            callbackState as DramaSectionType,
                            item as ShortPlayModel,
                            onItemClick as Function1<Any?, Any?>,
                            index * 2 + idx,
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                            composer,
                            24576
                        )
                    }
                    composer.p(false)
                    // A single-item list gets an extra v.c_2.a call with a modifier from
                    // c_2.c(modifier, 130). Each branch opens its own keyed group, which the
                    // p(false) below closes.
                    if (dramaPair.size == 1) {
                        composer.V(-1889155329)
                        v.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 130))
                    } else {
                        composer.V(-1905796749)
                    }
                    composer.p(false)
                    // Groups close in reverse order of opening: p(true) pairs with Z(), and the
                    // final p(false) pairs with V(1784758276).
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }

            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.u_2
                val changed = (p4 as Number).toInt()
                // Modes 2 and above expect onItemClick to take two arguments; it is handed to
                // OptionClickListener together with the index and the option.
                val onSelect = onItemClick as Function2<Any?, Any?, Any?>
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val option = dramas[index] as LanguageOption
                    composer.V(1187219046)
                    val selected = callbackState as LanguageOption
                    // The non-short-circuit or always calls both f(onSelect) and h(option). The
                    // middle term is true when dirty and 0x30 is 32, or when (dirty and 0x70) xor
                    // 0x30 exceeds 32 and d(index) is true. With bits equal to 16, 16 xor 48 = 32
                    // and 16 is not 32, so the middle term is false and only f or h can make
                    // invalid true.
                    val invalid = composer.f(onSelect) or
                        !((((dirty and 0x70) xor 0x30) <= 32 || !composer.d(index)) && (dirty and 0x30) != 32) or
                        composer.h(option)
                    // 记住点击回调
                    var onClick = composer.K()
                    // A new OptionClickListener is built and stored with g0 only when invalid is
                    // true or K() returns o_2.a. Otherwise the listener read back from K() is
                    // reused.
                    if (invalid || onClick === androidx.compose.runtime.o_2.a) {
                        onClick = OptionClickListener(onSelect, index, option)
                        composer.g0(onClick)
                    }
                    LanguageComposables.LanguageOptionRow(
                        option,
                        selected,
                        onClick as Function1<Any?, Any?>,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
                Unit
            }
        }
    }
}
