/*
 * Gives the app a stable device UUID: it reuses one saved in a file, or else derives one from
 * ANDROID_ID (or a random one) and saves it. getDeviceId caches the UUID as a string in a
 * companion field, so the lookup runs only until it succeeds. The UUID lookup runs in the context
 * constructor, under a class-level lock shared with getLocalManager. The remaining overrides give
 * fixed answers, trim long stack traces, or pass ByteBuffer sources to media readers.
 */
package app.device

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.provider.Settings
import android.text.TextUtils
import androidx.compose.ui.text.font.x_2
import androidx.datastore.core.b_2
import androidx.datastore.core.c_2
import androidx.lifecycle.f1_2
import androidx.media3.common.r_2
import ads.revenue.AdValueTracker
import app.media.BufferedMediaDataSource
import com.android.now.tellato.data.local.manager.DramaRecordManager
import crash.StackTraceTrimmingStrategy
import factory.InstanceFactory
import logging.EventLogger
import mediasource.MediaDataSourceSetter
import model.DefaultInstance
import naming.NameProvider
import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory
import util.Callback
import util.FileUtils
import java.io.File
import java.nio.ByteBuffer
import java.util.UUID

/**
 * 设备生成的UUID
 */
class DeviceIdProvider : EventLogger, x_2, NameProvider, StackTraceTrimmingStrategy, Callback, SubtitleParserFactory, InstanceFactory, MediaDataSourceSetter, c_2 {

    /**
     * Shared by all instances: the context constructor writes deviceUuid, and getDeviceId copies
     * it into deviceIdCache.
     */
    companion object {
        //缓存的设备ID
        @JvmField
        var deviceIdCache: String = ""

        /**
         * Volatile, so the unlocked null check in the constructor sees a UUID that another thread
         * set inside the synchronized block.
         */
        @Volatile
        @JvmField
        var deviceUuid: UUID? = null

        @JvmStatic @Synchronized
        fun getDeviceId(context: Context): String {
            // An empty cache means no UUID has been cached yet. Building an instance runs the
            // lookup. If deviceUuid is still null afterwards, the cache stays empty and the next
            // call tries again.
            if (TextUtils.isEmpty(deviceIdCache)) {
                DeviceIdProvider(context)
                deviceUuid?.apply {
                    deviceIdCache = this.toString()
                }
            }
            return deviceIdCache
        }

        @JvmStatic
        fun getAnimationScale(): Float {
            // Throws ClassCastException if the tracked value is not a Number.
            return (AdValueTracker.logAlreadyReported.value as Number).toFloat()
        }
    }

    /**
     * Does not touch the shared UUID state.
     */
    constructor()

    /**
     * Double-checked locking: the cheap volatile check skips the lock once the UUID exists, and
     * the second check inside the lock stops two threads from both generating and writing one.
     */
    constructor(context: Context) {
        // 初始化取得UUID
        if (deviceUuid == null) {
            synchronized(DeviceIdProvider::class.java) {
                if (deviceUuid == null) { //二次验证
                    // 先从存储的文件中取得但是有可能取不到
                    val store = f1_2.e()
                    var savedId: String? = null
                    try {
                        // Any read failure is swallowed, so savedId stays null and a new UUID is
                        // produced.
                        savedId = FileUtils.readText((store.f as File).absolutePath)
                    } catch (e: Throwable) {
                    }
                    if (savedId != null) {
                        // A malformed saved string becomes null instead of throwing, so the code
                        // regenerates the UUID and overwrites the file.
                        deviceUuid = try { UUID.fromString(savedId) } catch (e: IllegalArgumentException) { null }
                    }
                    if (deviceUuid == null) {
                        var androidId: String? = null
                        try {
                            androidId = Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ANDROID_ID
                            )
                        } catch (e: Throwable) {
                        }
                        try {
                            // nameUUIDFromBytes is name-based: the same ANDROID_ID string always
                            // gives the same UUID, so the ID survives a lost file while ANDROID_ID
                            // is unchanged. If ANDROID_ID is null, the UUID is random.
                            deviceUuid = if (androidId != null ) UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8"))) else UUID.randomUUID()
                        } catch (e: Throwable) {
                        }
                        // 最终得到了UUID，保存到存储的文件中
                        try {
                            // Write failures are ignored. The UUID still holds for this process,
                            // but a random one would not be reproduced at the next start.
                            FileUtils.writeText(f1_2.e().f as File, deviceUuid!!.toString(), false)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    //获得数据库manager
    fun getLocalManager(context: Context): DramaRecordManager {
        // Creates the shared DramaRecordManager lazily, using the same double-check on the same
        // class lock as the UUID setup, so the two setups never run at the same time.
        val manager = DramaRecordManager.instance
        if (manager == null) {
            synchronized(DeviceIdProvider::class.java) {
                var created = DramaRecordManager.instance
                if (created == null) {
                    created = DramaRecordManager(context)
                    DramaRecordManager.instance = created
                }
                return created
            }
        }
        return manager
    }


    override fun onCall() {
    }

    /**
     * Returns 1 for every format.
     */
    override fun getReplacementBehavior(format: r_2): Int {
        return 1
    }

    /**
     * Rethrows the given exception instead of producing a value.
     */
    override fun c(exception: b_2): Any {
        throw exception
    }

    override fun create(): Any {
        return DefaultInstance()
    }

    override fun create(format: r_2): SubtitleParser {
        // Throws for every format, which matches supportsFormat always returning false.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun getName(): String? {
        return null
    }

    override fun supportsFormat(format: r_2): Boolean {
        return false
    }

    override fun log(timestamp: Long, message: String) {
    }

    /**
     * Traces of up to 1024 frames come back as the same array. Longer ones keep the first and last
     * 512 frames. For example, 3000 frames keep indices 0–511 and 2488–2999, giving 1024 entries.
     */
    override fun getTrimmedStackTrace(stackTraceElements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val MESSAGE_STACK_DEPTH = 1024
        val criticalSection = 512
        if (stackTraceElements.size <= MESSAGE_STACK_DEPTH) {
            return stackTraceElements
        }
        // 保留头尾各 512 帧
        val result = arrayOfNulls<StackTraceElement>(MESSAGE_STACK_DEPTH)
        System.arraycopy(stackTraceElements, 0, result, 0, criticalSection)
        System.arraycopy(
            stackTraceElements,
            stackTraceElements.size - criticalSection,
            result,
            criticalSection,
            criticalSection
        )
        return result
    }

    override fun setExtractorDataSource(mediaExtractor: MediaExtractor, source: Any) {
        // A source that is not a ByteBuffer throws ClassCastException; the same holds for the
        // retriever below.
        mediaExtractor.setDataSource(BufferedMediaDataSource((source as ByteBuffer)))
    }

    override fun setRetrieverDataSource(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource(BufferedMediaDataSource((source as ByteBuffer)))
    }
}
