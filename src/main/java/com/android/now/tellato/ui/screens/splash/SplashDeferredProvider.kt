package com.android.now.tellato.ui.screens.splash

import android.content.Context
import android.os.Build
import com.android.now.appcontext.AppContextHolder
import com.android.now.tellato.ui.screens.settings.SettingsHttpClient
import com.android.now.tellato.ui.star.GoogleStarMgr
import com.android.now.tellato.utils.LaunchRecorder
import com.android.now.tellato.utils.NetworkEventListenerFactory
import com.android.now.tellato.utils.UtilsSuspendTask
import com.android.now.uicomponent.theme.ThemeController
import com.android.now.uicomponent.theme.setting.ThemeOptions
import com.android.now.uicomponent.theme.setting.ThemeSettingContext
import com.android.now.windowcontrol.WindowControlManager
import com.android.now.windowcontrol.WindowControlRepository
import com.android.now.windowcontrol.util.windowControlDataStore
import g.n_2
import ig.t1_2
import ik.d0_2
import ik.j0_2
import ik.k0_2
import ik.v_2
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.drama.c0_2
import app.drama.q_2

/**
 * Returns a different value for each caseIndex: a log message, a newly built object, or Unit. Any
 * index above 28 reads "drama_ad_value_threshold" with a default of 0.1, as a Float.
 */
class SplashDeferredProvider(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        var returnValue: Any? = null
        when (caseIndex) {
            0 -> returnValue = "SplashActivity - 进度条完成，准备跳转到MainActivity"
            1 -> returnValue = "SplashActivity - 跳转到MainActivity"
            2 -> returnValue = "linkUrl is empty, finish web activity..."
            3 -> returnValue = "GoogleStarMgr ::: requestStart >>>>>>>>>> isRequesting = ${GoogleStarMgr.isRequesting}"
            4 -> returnValue = "GoogleStarMgr ::: addOnCanceledListener:::"
            5 -> returnValue = "GoogleStarMgr.requestStart >>>>>>>>>>onComplete "
            6 -> {
                val logger = el.b_2.a
                logger.v("s_Star")
                // Passes the provider for case 5 rather than a string, so the message comes from
                // invoking it.
                logger.s(SplashDeferredProvider(5))
                returnValue = Unit
            }
            7 -> returnValue = "评分处理失败"
            8 -> returnValue = "StarStrategy:::: showScore >>>>>>>> "
            9 -> returnValue = "StarStrategy:::: checkShow 检查评分弹窗失败"
            10 -> returnValue = HashSet<Any?>()
            11 -> returnValue = "getLastForegroundDuration failed"
            12 -> returnValue = "当前启动次数 = ${LaunchRecorder.launchCount}"
            13 -> returnValue = "recordStart failed"
            14 -> returnValue = "saveForegroundTime failed"
            15 -> returnValue = "trackFirstOpen failed"
            16 -> {
                // Image loader with animated/GIF decoders and the extra fetcher on API 29+.
                val builder = h7.g_2(AppContextHolder.appContext)
                val interceptors = ArrayList<Any>()
                val mappers = ArrayList<Any>()
                val keyers = ArrayList<Any>()
                val fetcherFactories = ArrayList<Any>()
                val decoderFactories = ArrayList<Any>()
                val sdkInt = Build.VERSION.SDK_INT
                // API 28 and up gets one GIF decoder and older levels get the other; exactly one
                // of the two is added.
                if (sdkInt >= 28) {
                    decoderFactories.add(coil3.c_2(coil3.gif.a_2(), 0))
                } else {
                    decoderFactories.add(coil3.c_2(coil3.gif.g_2(0), 0))
                }
                if (sdkInt >= 29) {
                    fetcherFactories.add(androidx.compose.animation.core.g_2(18, ca.a_2(0), ca.b_2::class))
                }
                // Added on every API level, always after the version-specific decoder in the list.
                decoderFactories.add(coil3.c_2(coil3.gif.g_2(1), 0))
                builder.f = coil3.e_2(
                    t1_2.C(interceptors),
                    t1_2.C(mappers),
                    t1_2.C(keyers),
                    t1_2.C(fetcherFactories),
                    t1_2.C(decoderFactories)
                )
                val enabled = coil3.request.b_2.ENABLED
                // Each copy replaces builder.d, so the second copy builds on the first.
                var defaults = coil3.request.f_2.a(builder.d as coil3.request.f_2, null, enabled, null, 16351)
                builder.d = defaults
                defaults = coil3.request.f_2.a(defaults, enabled, null, null, 16367)
                builder.d = defaults
                val context = builder.c as Context
                val extras = builder.g as coil3.j_2
                // The extras are folded into the defaults passed below; builder.d keeps the
                // version without them.
                val finalDefaults = coil3.request.f_2.a(defaults, null, null, coil3.l_2(t1_2.D(extras.a)), 8191)
                val serviceLazy = lazy(coil3.o_2(0))
                val contextServiceLazy = lazy(androidx.compose.foundation.m0_2(builder, 29))
                val extraServiceLazy = lazy(coil3.o_2(1))
                val components = (builder.f as coil3.e_2?) ?: coil3.e_2(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
                returnValue = coil3.y_2(
                    coil3.s_2(context, finalDefaults, serviceLazy, contextServiceLazy, extraServiceLazy, components)
                )
            }
            17 -> returnValue = mb.a_2(SettingsHttpClient.httpClient.value as k0_2)
            18 -> {
                val languageStore = z8.b_2(AppContextHolder.appContext, q_2())
                val context = AppContextHolder.appContext
                // Falls back to the first locale of the current configuration when the stored one
                // is null.
                val locale = n_2.b().b(0) ?: context.resources.configuration.locales.get(0)
                // Chinese entries must also match the country; others match the language only.
                val selected = languageStore.a().find {
                    val candidate = it.c
                    if (candidate.language == "zh") {
                        candidate.language == locale.language && candidate.country == locale.country
                    } else {
                        candidate.language == locale.language
                    }
                }
                // With no match the first entry is used; an empty list passes null.
                languageStore.c.i(selected ?: languageStore.a().getOrNull(0))
                returnValue = languageStore
            }
            19 -> {
                val loggingInterceptor = zk.c_2(wg.d_2(5))
                loggingInterceptor.d = zk.a_2.BASIC
                val clientBuilder = j0_2()
                clientBuilder.a(loggingInterceptor)
                clientBuilder.e = NetworkEventListenerFactory(0)
                val unit = TimeUnit.SECONDS
                // All three timeouts are 30 seconds.
                clientBuilder.d(30L, unit)
                clientBuilder.f(30L, unit)
                clientBuilder.b(30L, unit)
                // Resolve through DNS-over-HTTPS servers when enabled.
                if (runBlocking(EmptyCoroutineContext, UtilsSuspendTask(2, null)) as Boolean) {
                    var dohUrls: List<String> = emptyList()
                    if (dohUrls.isEmpty()) {
                        dohUrls = listOf(
                            "https://cloudflare-dns.com/dns-query",
                            "https://1.1.1.1/dns-query",
                            "https://dns.google/dns-query",
                            "https://dns.opendns.com/dns-query"
                        )
                    }
                    val dohResolvers = dohUrls.map { url ->
                        var dns: v_2 = v_2.p8
                        // Each DoH URL gets its own client, built from a new default client.
                        val bootstrapClient = k0_2(k0_2().a())
                        val urlBuilder = d0_2()
                        urlBuilder.c(null, url)
                        val dohUrl = urlBuilder.a()
                        // These are literal IPs, so getByName makes no lookup.
                        val bootstrapHosts = arrayOf(
                            InetAddress.getByName("1.1.1.1"),
                            InetAddress.getByName("8.8.8.8"),
                            InetAddress.getByName("208.67.222.222"),
                            InetAddress.getByName("1.0.0.1"),
                            InetAddress.getByName("8.8.4.4"),
                            InetAddress.getByName("208.67.220.220")
                        ).toList()
                        val dohClientBuilder = bootstrapClient.a()
                        if (bootstrapHosts != null) {
                            // Pairs the DoH host with the fixed addresses above.
                            dns = c0_2(dohUrl.d, bootstrapHosts)
                        }
                        // D is dropped only when the resolver actually changes.
                        if (dns != dohClientBuilder.m) {
                            dohClientBuilder.D = null
                        }
                        dohClientBuilder.m = dns
                        jk.a_2(k0_2(dohClientBuilder), dohUrl)
                    }
                    // Combines the per-URL resolvers into the one the main client uses.
                    val compositeDns = a7.l_2(dohResolvers)
                    if (compositeDns != clientBuilder.m) {
                        clientBuilder.D = null
                    }
                    clientBuilder.m = compositeDns
                }
                returnValue = k0_2(clientBuilder)
            }
            20 -> returnValue = Unit
            // Case 22 supplies the first theme option as the controller's default.
            21 -> returnValue = ThemeController(ThemeSettingContext.appContext, SplashDeferredProvider(22))
            22 -> returnValue = ThemeOptions.options[0].value
            // A count of 1, so a single countDown releases every waiter.
            23 -> returnValue = CountDownLatch(1)
            24 -> returnValue = zj.d_2.a()
            25 -> returnValue = "login failed"
            26 -> returnValue = "awaitForUid start..."
            27 -> {
                val context: Context = WindowControlManager.appContext
                returnValue = WindowControlRepository(context.windowControlDataStore, com.google.gson.g_2())
            }
            28 -> returnValue = "WindowControlManager is already initialized."
            else -> returnValue = f9.f_2.b("drama_ad_value_threshold", 0.1).toFloat()
        }
        return returnValue
    }
}
