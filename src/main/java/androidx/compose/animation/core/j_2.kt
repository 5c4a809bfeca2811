/*
 * Remembers an animatable, a channel and an effect across calls so that a float follows a target
 * that can change on each call. The target goes to a remembered channel through a sender that is
 * rebuilt when the target changes. An effect built from the channel, the animatable and the spec
 * and listener states is stored and rebuilt when any of them changes. The caller gets the
 * animatable's state unless a tooling override is set.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

abstract class j_2 {
    companion object {
        /**
         * Identity sentinel: `a` compares the passed spec to this object with `===`, so only this
         * exact instance is swapped for a threshold spring, and any other spring is kept as given.
         */
        @JvmField
        val a: e1_2 = f_2.h(0.0F, 0.0F, null, 7)

        /**
         * Animates a float toward [targetValue] and returns its state; the default spec [a] is
         * replaced by a spring that uses the float visibility threshold.
         */
        @JvmStatic
        fun a(
            targetValue: Float,
            animationSpec: d0_2,
            label: String,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ): n3_2 {
            var spec: d0_2 = animationSpec
            val threshold: Float = 0.01F
            val empty = androidx.compose.runtime.o_2.a
            if (spec === a) {
                val composerImpl = composer as androidx.compose.runtime.u_2
                composerImpl.V(1144108831)
                val thresholdChanged = composerImpl.c(0.01F)
                var remembered = composerImpl.K()
                // Each branch pairs `V` with `p(false)`; the threshold spring inside is built once
                // and then reused.
                if (thresholdChanged || remembered === empty) {
                    remembered = f_2.h(0.0F, 0.0F, threshold, 3)
                    composerImpl.g0(remembered)
                }
                val springSpec = remembered as e1_2
                composerImpl.p(false)
                spec = springSpec
            } else {
                val composerImpl = composer as androidx.compose.runtime.u_2
                composerImpl.V(1144218757)
                composerImpl.p(false)
            }
            val target = targetValue
            val converter = f_2.j
            val composerImpl = composer as androidx.compose.runtime.u_2
            var overrideSlot = composerImpl.K()
            if (overrideSlot === empty) {
                overrideSlot = androidx.compose.runtime.b_2.j(null)
                composerImpl.g0(overrideSlot)
            }
            val toolingOverride = overrideSlot as MutableState
            var animatableSlot = composerImpl.K()
            if (animatableSlot === empty) {
                animatableSlot = e_2(target, converter, threshold)
                composerImpl.g0(animatableSlot)
            }
            val animatable = animatableSlot as e_2
            val listenerState = androidx.compose.runtime.b_2.o(null, composerImpl)
            // Any spring spec whose `c` differs from 0.01 is copied with the same `a` and `b` and
            // with `c` set to 0.01, the value that `k2_2.a` also lists for the converter `f_2.j`
            // used here.
            if (spec is e1_2) {
                val springSpec = spec
                if (springSpec.c != threshold) {
                    spec = e1_2(springSpec.a, springSpec.b, threshold)
                }
            }
            val specState = androidx.compose.runtime.b_2.o(spec, composerImpl)
            var channelSlot = composerImpl.K()
            if (channelSlot === empty) {
                channelSlot = ef.a_2.a(-1, 6, null)
                composerImpl.g0(channelSlot)
            }
            val channel = channelSlot as kotlinx.coroutines.channels.n_2
            val targetChanged = composerImpl.h(channel) or composerImpl.h(target)
            var sendSlot = composerImpl.K()
            // A new sender `g_2` is stored when the channel or the target changes, so each new
            // target value gets a fresh one.
            if (targetChanged || sendSlot === empty) {
                sendSlot = g_2(0, channel, target)
                composerImpl.g0(sendSlot)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.runtime.n0_2.h(sendSlot as Function0<Unit>, composerImpl)
            val effectChanged = composerImpl.h(channel) or composerImpl.h(animatable) or
                composerImpl.f(specState) or composerImpl.f(listenerState)
            var effectSlot = composerImpl.K()
            // The effect is rebuilt whenever the channel, the animatable or either state object
            // changes.
            if (effectChanged || effectSlot === empty) {
                val effect = i(channel, animatable, specState, listenerState, null)
                composerImpl.g0(effect)
                effectSlot = effect
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.runtime.n0_2.d(composerImpl, channel, effectSlot as Function2<Any?, Any?, Any?>)
            // A non-null tooling override takes precedence over the animatable's own `c`.
            val value = toolingOverride.value as n3_2?
            return value ?: animatable.c
        }
    }
}
