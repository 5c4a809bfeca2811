/*
 * Composes one recommendation card inside the constraint layout scope it is given: a cover image,
 * a close box, an overlay drawn over the cover's colour, a tag row, the title and a watch element.
 * shortPlay supplies the cover address and the title and is passed on to the watch element.
 * onClose drives the close box's click, and onWatchClick is wrapped for the watch element. One
 * remembered colour state is handed to the image's callback and read by the overlay. Each
 * remembered value follows one pattern: the stored slot is reused unless it is the empty marker or
 * an input it depends on has changed.
 */
package com.android.now.tellato.ui.screens.recommend

import android.content.Context
import androidx.compose.foundation.text.s0_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.android.now.feedback.settings.ConstraintBlock
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.utils.ImageLoaderProvider
import composekit.ComposeKit
import helpers.BundleUtils
import kotlinx.coroutines.CoroutineScope
import layouts.Arrangements
import layouts.BoxLayout
import layouts.RowLayout
import layouts.SpacerLayout
import modifiers.ClickModifiers
import shapes.CornerShapes
import strings.StringResources
import textstyle.TextAlignment

/**
 * composer must be a runtime u_2, because it is cast to one both in the skip check and for all
 * composing below.
 */
fun RecommendItemContent(
    contentTracker: MutableState<Unit>,
    scope: androidx.constraintlayout.compose.m_2,
    onHelpersChanged: () -> Unit,
    shortPlay: DramaDetailData,
    coroutineScope: CoroutineScope,
    onClose: () -> Unit,
    onWatchClick: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    // The low two bits of changed decide whether skipping is allowed. For example, changed = 6
    // gives 6 and 3 = 2, and if z() also returns true, only Q() runs and nothing is recomposed;
    // changed = 7 gives 3, so the card is always rebuilt.
    if ((changed and 3) == 2 && (composer as androidx.compose.runtime.u_2).z()) {
        composer.Q()
    } else {
        contentTracker.value = Unit
        // scope.b is captured before scope.e() and compared again at the end; only a difference
        // triggers onHelpersChanged.
        val helpersHashCode = scope.b
        scope.e()
        val composerImpl = composer as androidx.compose.runtime.u_2
        composerImpl.V(419219779)
        // Six refs are taken in a fixed order and all before any element is placed, so constraint
        // blocks can point at refs whose elements are placed later, such as the title pointing at
        // the watch element.
        val refs = scope.d().c as androidx.constraintlayout.compose.m_2
        val coverRef = refs.c()
        val closeRef = refs.c()
        val gradientRef = refs.c()
        val tagRowRef = refs.c()
        val titleRef = refs.c()
        val watchRef = refs.c()
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        // Every slot below is compared against this marker by identity (===), so a slot counts as
        // unset only when it is this exact object.
        val empty = androidx.compose.runtime.o_2.a

        // 封面主色
        var colorSlot = composerImpl.K()
        // Created once with v_2.g as the starting colour and never rebuilt, so the same state
        // object is shared by the image callback and the overlay across recompositions.
        if (colorSlot === empty) {
            val initialColor = androidx.compose.ui.graphics.v_2.g
            colorSlot = androidx.compose.runtime.b_2.j(androidx.compose.ui.graphics.v_2(initialColor))
            composerImpl.g0(colorSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val dominantColor: State<androidx.compose.ui.graphics.v_2> =
            colorSlot as MutableState<androidx.compose.ui.graphics.v_2>

        // 封面图
        val coverChanged = composerImpl.f(shortPlay.coverProxyOrigin)
        var requestSlot = composerImpl.K()
        // A new cover address, as reported by f, forces a fresh request; otherwise the stored
        // request is reused, even when the context differs.
        if (coverChanged || requestSlot === empty) {
            val builder = coil3.request.e_2(context)
            builder.c = shortPlay.coverProxyOrigin
            BundleUtils.configure(builder)
            requestSlot = builder.a()
            composerImpl.g0(requestSlot)
        }
        val request = requestSlot as coil3.request.h
        var coverConstraintsSlot = composerImpl.K()
        // The cover and overlay constraints take no inputs, so they are built only when their slot
        // is unset.
        if (coverConstraintsSlot === empty) {
            coverConstraintsSlot = RecommendConstraints.cover
            composerImpl.g0(coverConstraintsSlot)
        }
        val baseModifier = androidx.compose.ui.n_2.b
        val coverModifier = androidx.constraintlayout.compose.m_2.b(
            baseModifier, coverRef, coverConstraintsSlot as Function1<*, *>
        )
        val cornerRadius = 16f
        val coverClipModifier = androidx.compose.ui.draw.h.b(coverModifier, CornerShapes.rounded(cornerRadius))
        val placeholder = androidx.compose.ui.graphics.painter.b_2(androidx.compose.ui.graphics.a0_2.d(4280361249L))
        val imageLoader = ImageLoaderProvider.imageLoader()
        val scopeChanged = composerImpl.h(coroutineScope)
        var onSuccessSlot = composerImpl.K()
        // Rebuilt only when the coroutine scope changes; it captures dominantColor, which is how
        // the colour state gets updated from outside this function.
        if (scopeChanged || onSuccessSlot === empty) {
            onSuccessSlot = s0_2(5, coroutineScope, dominantColor)
            composerImpl.g0(onSuccessSlot)
        }
        ComposeKit.asyncImage(
            request, "Drama Cover", imageLoader, coverClipModifier, placeholder, null,
            onSuccessSlot as Function1<*, *>, composerImpl, 48, 63200
        )

        // 关闭按钮
        val closeAnchorChanged = composerImpl.f(coverRef)
        var closeConstraintsSlot = composerImpl.K()
        // The close box is constrained against the cover ref, so the block is rebuilt whenever
        // coverRef differs.
        if (closeAnchorChanged || closeConstraintsSlot === empty) {
            closeConstraintsSlot = ConstraintBlock(coverRef, 7)
            composerImpl.g0(closeConstraintsSlot)
        }
        val closeModifier = androidx.constraintlayout.compose.m_2.b(
            baseModifier, closeRef, closeConstraintsSlot as Function1<*, *>
        )
        val onCloseChanged = composerImpl.f(onClose)
        var onCloseSlot = composerImpl.K()
        // Wrapping onClose is redone only when a different onClose arrives, so the stored click
        // action never keeps an outdated callback.
        if (onCloseChanged || onCloseSlot === empty) {
            onCloseSlot = RecommendClickAction(onClose, 1)
            composerImpl.g0(onCloseSlot)
        }
        val closeClickModifier = ClickModifiers.clickable(5, closeModifier, onCloseSlot as Function0<*>, false)
        val closeBoxPolicy = BoxLayout.measurePolicy(androidx.compose.ui.c_2.e, false)
        val closeHash = composerImpl.T.hashCode()
        val closeLocals = composerImpl.l()
        val closeMaterialized = androidx.compose.ui.a_2.c(composerImpl, closeClickModifier)
        val closeNodeFactory = androidx.compose.ui.node.q_2.b
        // The steps from Z() to p(true) open the close box's node, set its policy, locals, hash
        // and modifier, and then close it; the icon call must stay between them to become its
        // child. The tag row repeats this sequence.
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(closeNodeFactory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.b_2.p(composerImpl, closeBoxPolicy, androidx.compose.ui.node.q_2.f)
        androidx.compose.runtime.b_2.p(composerImpl, closeLocals, androidx.compose.ui.node.q_2.e)
        val closeSetHash = androidx.compose.ui.node.q_2.g
        // The hash step runs on the first composition or when the stored value differs from
        // closeHash.
        if (composerImpl.S || composerImpl.K() != closeHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(closeHash, composerImpl, closeHash, closeSetHash)
        }
        androidx.compose.runtime.b_2.p(composerImpl, closeMaterialized, androidx.compose.ui.node.q_2.d)
        androidx.compose.foundation.y_2.b(
            ComposeKit.painter(2131755043, 0, composerImpl), null,
            androidx.compose.foundation.layout.c_2.g(baseModifier, 24f), null, null, 0.0f, null, composerImpl, 432, 120
        )
        composerImpl.p(true)

        // 渐变遮罩
        var gradientConstraintsSlot = composerImpl.K()
        if (gradientConstraintsSlot === empty) {
            gradientConstraintsSlot = RecommendConstraints.gradient
            composerImpl.g0(gradientConstraintsSlot)
        }
        val gradientModifier = androidx.constraintlayout.compose.m_2.b(
            baseModifier, gradientRef, gradientConstraintsSlot as Function1<*, *>
        )
        // Positions step by 0.25 from 0 to 1, and the second argument rises 0, 0.23, 0.83, 0.98,
        // 1.0, all applied to the current dominant colour. Reading dominantColor.value here makes
        // the overlay depend on that state.
        val colorStops = arrayOf(
            0.0f to androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(dominantColor.value.a, 0.0f)),
            0.25f to androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(dominantColor.value.a, 0.23f)),
            0.5f to androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(dominantColor.value.a, 0.83f)),
            0.75f to androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(dominantColor.value.a, 0.98f)),
            1.0f to androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(dominantColor.value.a, 1.0f))
        )
        // 起止点按 Offset 的打包格式：高 32 位为 x，低 32 位为 y
        val gradientStart = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        // 0.0f has raw bits 0, so gradientStart is 0L. gradientEnd keeps x at 0 and puts the raw
        // bits of positive infinity, 0x7F800000, in the low half, so the two points differ only in
        // y.
        val gradientEnd = (0.0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
        // Colours and positions are copied in the same order from colorStops, so index i of each
        // list describes the same stop and both lists have five entries.
        val gradientColors = ArrayList<androidx.compose.ui.graphics.v_2>(colorStops.size)
        for (stop in colorStops) {
            gradientColors.add(androidx.compose.ui.graphics.v_2(stop.second.a))
        }
        val gradientPositions = ArrayList<Float>(colorStops.size)
        for (stop in colorStops) {
            gradientPositions.add(stop.first)
        }
        BoxLayout.box(
            androidx.compose.ui.draw.h.b(
                androidx.compose.foundation.y_2.d(
                    gradientModifier,
                    androidx.compose.ui.graphics.e0_2(gradientColors, gradientPositions, gradientStart, gradientEnd),
                    null, 6
                ),
                CornerShapes.roundedCorners(0.0f, 0.0f, cornerRadius, cornerRadius, 3)
            ),
            composerImpl, 0
        )

        // 标签行
        val tagRowAnchorChanged = composerImpl.f(titleRef)
        var tagRowConstraintsSlot = composerImpl.K()
        // The tag row is anchored on titleRef, the title on watchRef, and the watch element on
        // coverRef, forming a chain that ends at the cover.
        if (tagRowAnchorChanged || tagRowConstraintsSlot === empty) {
            tagRowConstraintsSlot = ConstraintBlock(titleRef, 8)
            composerImpl.g0(tagRowConstraintsSlot)
        }
        val tagRowModifier = androidx.constraintlayout.compose.m_2.b(
            baseModifier, tagRowRef, tagRowConstraintsSlot as Function1<*, *>
        )
        val rowPolicy = RowLayout.measurePolicy(Arrangements.horizontal, androidx.compose.ui.c_2.k, composerImpl, 54)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, tagRowModifier)
        val rowNodeFactory = androidx.compose.ui.node.q_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(rowNodeFactory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.b_2.p(composerImpl, rowPolicy, androidx.compose.ui.node.q_2.f)
        androidx.compose.runtime.b_2.p(composerImpl, rowLocals, androidx.compose.ui.node.q_2.e)
        val rowSetHash = androidx.compose.ui.node.q_2.g
        if (composerImpl.S || composerImpl.K() != rowHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(rowHash, composerImpl, rowHash, rowSetHash)
        }
        androidx.compose.runtime.b_2.p(composerImpl, rowMaterialized, androidx.compose.ui.node.q_2.d)
        // Children go left to right: a 10 by 20 icon, a 5 spacer, the tag text, another 5 spacer,
        // and a second icon of the same size.
        val leadingIcon = ComposeKit.painter(2131231165, 0, composerImpl)
        val iconHeight = 20f
        val iconWidth = 10f
        androidx.compose.foundation.y_2.b(
            leadingIcon, null, androidx.compose.foundation.layout.c_2.h(baseModifier, iconWidth, iconHeight),
            null, null, 0.0f, null, composerImpl, 432, 120
        )
        val iconSpacing = 5f
        SpacerLayout.spacer(composerImpl, androidx.compose.foundation.layout.c_2.j(baseModifier, iconSpacing))
        val tagText = StringResources.get(composerImpl, 2131951796)
        val typographyLocal = t3_2.a
        val tagStyle = (composerImpl.j(typographyLocal) as s3_2).m
        val textColor = androidx.compose.ui.graphics.v_2.d
        r3_2.b(
            tagText, baseModifier, textColor, 0L, androidx.compose.ui.text.font.t_2.i, 0L, TextAlignment(3), 0L, 0,
            false, 1, 0, tagStyle, composerImpl, 1573296, 24576, 113592
        )
        SpacerLayout.spacer(composerImpl, androidx.compose.foundation.layout.c_2.j(baseModifier, iconSpacing))
        androidx.compose.foundation.y_2.b(
            ComposeKit.painter(2131231166, 0, composerImpl), null,
            androidx.compose.foundation.layout.c_2.h(baseModifier, iconWidth, iconHeight),
            null, null, 0.0f, null, composerImpl, 432, 120
        )
        composerImpl.p(true)

        // 标题
        val title = shortPlay.title
        // A null title becomes an empty string, so the text call always receives a string.
        val titleText = title ?: ""
        val titleAnchorChanged = composerImpl.f(watchRef)
        var titleConstraintsSlot = composerImpl.K()
        if (titleAnchorChanged || titleConstraintsSlot === empty) {
            titleConstraintsSlot = ConstraintBlock(watchRef, 9)
            composerImpl.g0(titleConstraintsSlot)
        }
        val titleModifier = androidx.constraintlayout.compose.m_2.b(
            baseModifier, titleRef, titleConstraintsSlot as Function1<*, *>
        )
        val titleStyle = (composerImpl.j(typographyLocal) as s3_2).e
        val titleLineHeight = com.bumptech.glide.c_2.y(24)
        r3_2.b(
            titleText, titleModifier, textColor, 0L, androidx.compose.ui.text.font.t_2.j, 0L, TextAlignment(3),
            titleLineHeight, 0, false, 2, 0, titleStyle, composerImpl, 1573248, 24624, 111544
        )

        // 观看按钮
        val watchAnchorChanged = composerImpl.f(coverRef)
        var watchConstraintsSlot = composerImpl.K()
        if (watchAnchorChanged || watchConstraintsSlot === empty) {
            // Like the close box, this block depends on coverRef and is rebuilt when that ref
            // changes.
            watchConstraintsSlot = ConstraintBlock(coverRef, 6)
            composerImpl.g0(watchConstraintsSlot)
        }
        val watchModifier = androidx.constraintlayout.compose.m_2.b(
            baseModifier, watchRef, watchConstraintsSlot as Function1<*, *>
        )
        val drama = shortPlay
        val onWatchClickChanged = composerImpl.f(onWatchClick)
        var onWatchClickSlot = composerImpl.K()
        // onWatchClick is wrapped once and rewrapped only when a different callback arrives.
        if (onWatchClickChanged || onWatchClickSlot === empty) {
            onWatchClickSlot = androidx.compose.runtime.b1_2(2, onWatchClick)
            composerImpl.g0(onWatchClickSlot)
        }
        com.bumptech.glide.c_2.d(watchModifier, drama, onWatchClickSlot as Function1<*, *>, composerImpl, 0)
        composerImpl.p(false)
        // The scope value is compared with the one captured before scope.e(); onHelpersChanged is
        // passed on only when the two differ.
        if (scope.b != helpersHashCode) {
            androidx.compose.runtime.n0_2.h(onHelpersChanged, composerImpl)
        }
    }
}
