/*
 * Builds a JSON description of the device, including the first install times of several social
 * apps, POSTs it with fixed app headers to requestUrl, and parses the reply into a
 * LoginResultModel. loggerLazy and clientLazy each wrap a LazyInitializer. On first use,
 * clientLazy copies httpClient and adds a body-level logging interceptor, whose HttpLogger
 * forwards to logger. login reads a Context, a Gson and a user id out of deviceInfoSupplier by
 * cast, so a field holding another type throws ClassCastException.
 */
package com.android.now.uid.core

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import storage.UidStore
import apps.SocialApp
import com.android.now.tellato.utils.AppLogger
import com.android.now.uid.deviceinfo.DeviceInfoModel
import com.android.now.uid.deviceinfo.ExternalDeviceFingerprint
import com.android.now.uid.deviceinfo.InstallProductTime
import com.android.now.uid.deviceinfo.InternalDeviceFingerprint
import com.android.now.uid.model.LoginResultModel
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import localization.TextCache
import logging.LazyLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.Locale

class LoginClient(
    baseHttpClient: OkHttpClient,
    val deviceInfoSupplier: UidStore,
    val config: AppConfig,
    logger: AppLogger?,
    val requestUrl: String,
    val gson: Gson
) {

    /**
     * Base client left as given; clientLazy derives the logging client from it with newBuilder, so
     * both share its connection pool and settings.
     */
    val httpClient: OkHttpClient = baseHttpClient

    /**
     * Null silences both the JSON logging in login and every line HttpLogger receives.
     */
    val logger: LazyLogger? = logger

    /**
     * Created on first access, which happens inside the clientLazy initializer; lazy's default
     * synchronized mode keeps it to one instance.
     */
    val loggerLazy: Lazy<Any?> = lazy(LazyInitializer(this, 0))

    /**
     * Built on the first login call and read back by casting to OkHttpClient.
     */
    val clientLazy: Lazy<Any?> = lazy(LazyInitializer(this, 1))


    /**
     * Blocks the calling thread for the whole request, so on Android it must run off the main
     * thread. Returns null when the response has no body.
     */
    @Throws(IOException::class)
    fun login(): LoginResultModel? {
        // Header values are fixed strings; the version code is turned into the text "172" because
        // header values must be strings.
        val appHeaders = with(config) {
            mapOf(
                "X-Example-App-Name" to "DramaHub",
                "X-Example-Version" to "v1.8.0",
                "X-Example-Version-Code" to 172.toString()
            )
        }

        // Serialises with the Gson held in deviceInfoSupplier.secondary; the constructor's gson is
        // used only to parse the reply.
        val deviceInfoJson: String = deviceInfoSupplier.secondary.let {
            val gson = it as Gson
            gson.toJson(
                DeviceInfoModel(
                    appPackage = "com.my.drama.box.reel.short.stream.tv.app",
                    appClientUserId = (deviceInfoSupplier.tertiary as String),
                    gaid = TextCache.get2("advert_id"),
                    androidId = TextCache.get2("android_id"),
                    externalDeviceFingerprint = ExternalDeviceFingerprint(
                        os = "Android",
                        osVersion = Build.VERSION.RELEASE,
                        country = Locale.getDefault().country,
                        scale = (deviceInfoSupplier.primary as Context).resources.displayMetrics.density
                    ),
                    internalDeviceFingerprint = InternalDeviceFingerprint(
                        cores = Runtime.getRuntime().availableProcessors(),
                        platform = Build.HARDWARE,
                        ram = run {
                            // getMemoryInfo fills this object in place, and totalMem is reported
                            // in bytes.
                            val memoryInfo = ActivityManager.MemoryInfo()
                            ((deviceInfoSupplier.primary as Context)
                                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                                .getMemoryInfo(memoryInfo)
                            // Total memory in MB, mapped to the common RAM size label just above it
                            val totalMb = memoryInfo.totalMem / 1024 / 1024
                            // Example: 5,800 MB falls in 4096 until 6144 and gives "6GB". At
                            // 16,384 MB or more, integer division rounds down, so 17,000 MB gives
                            // "16GB" and 20,480 MB gives "20GB".
                            when (totalMb) {
                                in 0L until 1024L -> "1GB"
                                in 1024L until 2048L -> "2GB"
                                in 2048L until 3072L -> "3GB"
                                in 3072L until 4096L -> "4GB"
                                in 4096L until 6144L -> "6GB"
                                in 6144L until 8192L -> "8GB"
                                in 8192L until 12288L -> "12GB"
                                in 12288L until 16384L -> "16GB"
                                else -> "${totalMb / 1024}GB"
                            }
                        },
                        fingerprint = Build.FINGERPRINT,
                        brand = Build.BRAND,
                        manufacturer = Build.MANUFACTURER,
                        product = Build.PRODUCT,
                        model = Build.MODEL,
                        installProductTime = InstallProductTime(
                            Fb = deviceInfoSupplier.getFirstInstallTime(SocialApp.Fb.appPackage),
                            Fblite = deviceInfoSupplier.getFirstInstallTime(SocialApp.Fblite.appPackage),
                            Fbmessenger = deviceInfoSupplier.getFirstInstallTime(SocialApp.Fbmessenger.appPackage),
                            Instagram = deviceInfoSupplier.getFirstInstallTime(SocialApp.Instagram.appPackage),
                            Instagramlite = deviceInfoSupplier.getFirstInstallTime(SocialApp.Instagramlite.appPackage),
                            Tiktok = deviceInfoSupplier.getFirstInstallTime(SocialApp.Tiktok.appPackage),
                            Tiktoklite = deviceInfoSupplier.getFirstInstallTime(SocialApp.Tiktoklite.appPackage),
                            Whatsapp = deviceInfoSupplier.getFirstInstallTime(SocialApp.Whatsapp.appPackage),
                            Snapchat = deviceInfoSupplier.getFirstInstallTime(SocialApp.Snapchat.appPackage),
                            Spotify = deviceInfoSupplier.getFirstInstallTime(SocialApp.Spotify.appPackage),
                            Line = deviceInfoSupplier.getFirstInstallTime(SocialApp.Line.appPackage),
                            Twitter = deviceInfoSupplier.getFirstInstallTime(SocialApp.Twitter.appPackage),
                        )
                    )
                )
            )
        }
        // Logs the whole outgoing JSON, ids included, only when a logger exists; the lambda delays
        // building the message until then.
        logger?.log { deviceInfoJson }

        val httpRequestBuilder = Request.Builder().apply {
            url(requestUrl)
            // toRequestBody encodes the string as UTF-8, and post sets both the method and the
            // body.
            post(deviceInfoJson.toRequestBody("application/json".toMediaType()))
            // header replaces any earlier value under the same name, so each fixed header is sent
            // once.
            appHeaders.forEach { (key, value) ->
                header(key, value)
            }
        }
        // Runs the call the way Call.execute does while also recording it for Firebase
        // Performance; network failures surface as IOException to the caller.
        return FirebasePerfOkHttpClient.execute(
            (clientLazy.value as OkHttpClient).newCall(httpRequestBuilder.build())
        ).body?.string()?.let {
            // Parses whatever body arrives, whatever the HTTP status; the following log prints the
            // text "null" when no model was produced.
            gson.fromJson(it, LoginResultModel::class.java)
        }.also { model ->
            logger?.log { model.toString() }
        }
    }


}
