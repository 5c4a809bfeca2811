/*
 * Draws the delete button's row content: an icon, a spacer and a text label. The label's wording
 * depends on count, with font size 15 and a style taken from the composition's typography. The
 * changed bitmask and the composer decide whether this body runs, and the other branch draws
 * nothing.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.t3_2
import androidx.compose.material3.m
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.t_2
import insets.InsetsSides
import resources.CountryResolver
import common.NetworkUtils

class DeleteButtonContent(
    private val count: Int
) : (RowScope, Composer, Int) -> Unit {
    operator override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Only bits 0 and 4 matter. For example, changed 16 masks to 16, which makes notSkipped
        // false, while 17 masks to 17 and 0 masks to 0, both making it true.
        val notSkipped = (changed and 0x11) != 16
        val i = changed and 1
        val composerImpl = composer as u_2
        if (composerImpl.N(i, notSkipped)) {
            val painterResource = NetworkUtils.painterResource(2131231142, 0, composerImpl)
            val modifier = c_2.g(Modifier, 24)
            val tint = 0L
            i0_2.a(painterResource, null, modifier, tint, composerImpl, 432, 8)
            val modifier10 = c_2.j(Modifier, 10)
            InsetsSides.addSpacer(composerImpl, modifier10)
            // A positive count picks the format string with count as its single argument, so 3
            // fills the placeholder with 3. A count of 0 or less picks the fixed string, which
            // takes no argument.
            val textResource = if (count > 0) {
                composerImpl.V(1744707838)
                // count is boxed into an Object array because the format call takes varargs of
                // Any.
                val string = CountryResolver.formatStringResource(2131951789, arrayOf<Any>(Integer.valueOf(count)), composerImpl)
                composerImpl.p(false)
                string
            } else {
                composerImpl.V(1744709673)
                val string1 = CountryResolver.stringResource(composerImpl, 2131951786)
                composerImpl.p(false)
                string1
            }
            val fontWeight1 = t_2.i
            val fontSize15 = com.bumptech.glide.c_2.y(15)
            val typography = (composerImpl.j(t3_2.a) as s3_2)
            val textStyle = typography.m
            r3_2.b(
                textResource,
                null,
                0L,
                fontSize15,
                fontWeight1,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                textStyle,
                composerImpl,
                1597440,
                24576,
                114606
            )
        } else {
            composerImpl.Q()
        }
    }
}
