/*
 * Maps a fixed integer index to one value when invoked. The value is a log message string, a newly
 * built object, a new sync primitive, or, for any unlisted index, a remote-config number. The
 * objects include an image loader, a form client, a language selector, an OkHttp client, a theme
 * controller and a window-control repository. Instances are passed where a function is expected,
 * such as to the logger calls and to ThemeController, so the value is produced only when that
 * receiver invokes it. The object-building cases construct a new instance on every call.
 */
package com.android.now.tellato.ui.screens.splash

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.language.LanguageOptionSelector
import app.settings.RemoteConfigHolder
import com.android.now.appcontext.AppContextHolder
import com.android.now.tellato.ui.screens.settings.SettingsHttpClient
import com.android.now.tellato.ui.star.GoogleStarMgr
import com.android.now.tellato.utils.DnsOverEnabledTask
import com.android.now.tellato.utils.LaunchRecorder
import com.android.now.tellato.utils.NetworkEventListenerFactory
import com.android.now.uicomponent.theme.ThemeController
import com.android.now.uicomponent.theme.setting.themeOptions
import com.android.now.uicomponent.theme.setting.ThemeSettingContext
import com.android.now.windowcontrol.WindowControlManager
import com.android.now.windowcontrol.WindowControlRepository
import com.android.now.windowcontrol.util.windowControlDataStore
import com.google.gson.Gson
import forms.FormClient
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import okhttp3.logging.HttpLoggingInterceptor
import options.OptionFactory

/**
 * caseIndex is fixed at construction. Any index the when does not list, such as 29 or -1, takes
 * the else branch and returns drama_ad_value_threshold as a Float, with 0.1 passed as the default.
 */
class SplashDeferredProvider(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        var returnValue: Any? = null
        when (caseIndex) {
            0 -> returnValue = "SplashActivity - 进度条完成，准备跳转到MainActivity"
            1 -> returnValue = "SplashActivity - 跳转到MainActivity"
            2 -> returnValue = "linkUrl is empty, finish web activity..."
            // Templates are filled in at invoke time, so the message shows isRequesting as it is
            // when the message is built, not when the provider was created; case 12 works the same
            // way with openCount.
            3 -> returnValue = "GoogleStarMgr ::: requestStart >>>>>>>>>> isRequesting = ${GoogleStarMgr.isRequesting}"
            4 -> returnValue = "GoogleStarMgr ::: addOnCanceledListener:::"
            5 -> returnValue = "GoogleStarMgr.requestStart >>>>>>>>>>onComplete "
            6 -> {
                val logger = el.b_2.a
                logger.v("s_Star")
                // Case 6 yields Unit; what it does is hand case 5's provider on, not produce a
                // value.
                logger.s(SplashDeferredProvider(5))
                returnValue = Unit
            }
            7 -> returnValue = "评分处理失败"
            8 -> returnValue = "StarStrategy:::: showScore >>>>>>>> "
            9 -> returnValue = "StarStrategy:::: checkShow 检查评分弹窗失败"
            10 -> returnValue = HashSet<Any?>()
            11 -> returnValue = "getLastForegroundDuration failed"
            12 -> returnValue = "当前启动次数 = ${LaunchRecorder.openCount}"
            13 -> returnValue = "recordStart failed"
            14 -> returnValue = "saveForegroundTime failed"
            15 -> returnValue = "trackFirstOpen failed"
            16 -> {
                // Image loader with the animated/GIF decoder for this API level.
                val builder = coil3.ImageLoader.Builder(AppContextHolder.appContext)
                // Example: on API 28 or higher, AnimatedImageDecoder, which relies on the platform
                // ImageDecoder added at that level, is registered; on API 27 and below, GifDecoder
                // is registered instead.
                val sdkInt = Build.VERSION.SDK_INT
                builder.components {
                    if (sdkInt >= 28) {
                        add(coil3.gif.AnimatedImageDecoder.Factory())
                    } else {
                        add(coil3.gif.GifDecoder.Factory())
                    }
                }
                returnValue = builder.build()
            }
            // Reuses the shared settings client rather than building one; the cast throws if that
            // holder's value is not an OkHttpClient.
            17 -> returnValue = FormClient(SettingsHttpClient.httpClient.value as OkHttpClient)
            18 -> {
                val languageStore = LanguageOptionSelector(AppContextHolder.appContext, OptionFactory())
                val context = AppContextHolder.appContext
                // An empty per-app locale list gives null at index 0, so the device
                // configuration's first locale is used instead.
                val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: context.resources.configuration.locales.get(0)
                // Chinese entries must also match the country; others match the language only.
                val selected = languageStore.options.find {
                    val candidate = it.locale
                    if (candidate.language == "zh") {
                        candidate.language == locale.language && candidate.country == locale.country
                    } else {
                        candidate.language == locale.language
                    }
                }
                // No match falls back to the first option; an empty option list leaves the
                // selection null.
                languageStore.selectedOption.value = selected ?: languageStore.options.getOrNull(0)
                returnValue = languageStore
            }
            19 -> {
                // Its lines go to the app's logger under the s_http: tag (ServiceProvider's kind 5).
                val loggingInterceptor = HttpLoggingInterceptor(config.ServiceProvider(5))
                // BASIC logs request and response lines only, without headers or bodies.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.addInterceptor(loggingInterceptor)
                clientBuilder.eventListenerFactory(NetworkEventListenerFactory(0))
                val unit = TimeUnit.SECONDS
                clientBuilder.connectTimeout(30L, unit)
                clientBuilder.readTimeout(30L, unit)
                clientBuilder.writeTimeout(30L, unit)
                // Resolve through DNS-over-HTTPS servers when enabled.
                if (runBlocking(EmptyCoroutineContext) { DnsOverEnabledTask.run() }) {
                    // The setting "doh.urls" (comma-separated) names the resolvers to use instead
                    // of the public ones.
                    var dohUrls: List<String> = System.getProperty("doh.urls")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
                    // Captured before the fallback below replaces the list; read afterwards, it
                    // would always be true.
                    val fromSetting = dohUrls.isNotEmpty()
                    if (dohUrls.isEmpty()) {
                        dohUrls = listOf(
                            "https://cloudflare-dns.com/dns-query",
                            "https://1.1.1.1/dns-query",
                            "https://dns.google/dns-query",
                            "https://dns.opendns.com/dns-query"
                        )
                    }
                    // One DnsOverHttps resolver per URL, each sending its queries through its own
                    // new OkHttpClient.
                    val dohResolvers = dohUrls.map { url ->
                        val bootstrapClient = OkHttpClient()
                        // toHttpUrl throws IllegalArgumentException for a malformed entry, and the
                        // exception escapes invoke.
                        val dohUrl = url.toHttpUrl()
                        // These are literal IPs, so getByName makes no lookup. Resolvers named by
                        // the setting are reached directly, without them.
                        val bootstrapHosts = if (fromSetting) null else when (dohUrl.host) {
                            "cloudflare-dns.com", "1.1.1.1" -> listOf("1.1.1.1", "1.0.0.1")
                            "dns.google" -> listOf("8.8.8.8", "8.8.4.4")
                            else -> listOf("208.67.222.222", "208.67.220.220")
                        }.map { InetAddress.getByName(it) }
                        val dohBuilder = DnsOverHttps.Builder().client(bootstrapClient).url(dohUrl)
                        if (bootstrapHosts != null) {
                            // With bootstrap hosts, the resolver reaches its own server without an
                            // ordinary DNS lookup of that host name.
                            dohBuilder.bootstrapDnsHosts(bootstrapHosts)
                        }
                        dohBuilder.build()
                    }
                    clientBuilder.dns(a7.l_2(dohResolvers))
                }
                // With DNS-over-HTTPS off, no dns is set and the client keeps OkHttp's default
                // system resolver.
                returnValue = clientBuilder.build()
            }
            20 -> returnValue = Unit
            // Passes the case 22 provider, not its value, so themeOptions[0] is read only if the
            // controller invokes it.
            21 -> returnValue = ThemeController(ThemeSettingContext.appContext, SplashDeferredProvider(22))
            22 -> returnValue = themeOptions[0].entity
            // With a count of 1, a single countDown releases every waiting thread.
            23 -> returnValue = CountDownLatch(1)
            24 -> returnValue = Mutex()
            25 -> returnValue = "login failed"
            26 -> returnValue = "awaitForUid start..."
            27 -> {
                val context: Context = WindowControlManager.appContext
                // Each call wires a new repository to the window-control DataStore on that
                // context, with a new Gson.
                returnValue = WindowControlRepository(context.windowControlDataStore, Gson())
            }
            28 -> returnValue = "WindowControlManager is already initialized."
            else -> returnValue = RemoteConfigHolder.getDouble("drama_ad_value_threshold", 0.1).toFloat()
        }
        return returnValue
    }
}
