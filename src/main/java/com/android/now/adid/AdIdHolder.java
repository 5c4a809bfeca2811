/*
 * Holds ad-ID state: a class-wide lazy provider, a mutable static cached AdIdInfo, and a
 * per-instance lazy value. Each lazy runs its d0_2 initializer only on the first getValue and then
 * reuses that result.
 */
package com.android.now.adid;

import adinfo.AdIdInfo;

import androidx.compose.runtime.d0_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdIdHolder {

    public static final Lazy lazyProvider =
            LazyKt.lazy(
                    new d0_2(15));

    public static AdIdInfo cachedProvider;

    public final Lazy lazyAdId =
            LazyKt.lazy(
                    new d0_2(14));
}
