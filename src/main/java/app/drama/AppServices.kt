/*
 * Gathers unrelated service implementations into one lazily created singleton. Most interface
 * overrides return fixed answers: zero animation duration and delay, an identity time conversion
 * and SOURCE encoding. Static helpers gate a background task to at most once per day, create and
 * configure MediaCodec instances, build retry settings and open a web page. They also keep a
 * timeout queue: scheduleTimeout inserts nodes in deadline order into the list that starts at
 * TimeoutNode.head, and awaitNextTimeout waits on TimeoutNode.condition and removes the earliest
 * expired node. registerLoader shares a ResourceLoader per identifier through LoaderCache under
 * that class's lock.
 */
package app.drama

import adapter.SyncCodecAdapter
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.foundation.text.r2_2
import androidx.compose.ui.platform.o_2
import androidx.core.view.y_2
import androidx.work.p_2
import buffers.BufferFiles
import cache.LoaderCache
import cache.ResourceLoader
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import codec.CodecInfo
import com.android.now.shortdrama.ui.screens.web.SimpleWebActivity
import com.google.firebase.components.ComponentRegistrar
import component.SharedComponent
import config.LoaderConfig
import encoding.EncodeMode
import encoding.EncodeOptions
import encoding.FileEncoder
import flags.FeatureSwitches
import gif.AnimatedGifDrawable
import gif.FrameDecoder
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import loading.LoadListener
import loading.LoadRegistry
import org.json.JSONObject
import provider.ValueProvider
import registry.ComponentSpec
import render.RenderUpdater
import settings.RetrySettings
import settings.RetrySettingsFactory
import support.CodecHelper
import timeout.TimeoutNode
import timeout.WatchdogThread
import timing.TimeConverter
import viewmodel.CoinPreferenceViewModel

class AppServices : VectorizedDurationBasedAnimationSpec<AnimationVector>, y_2, CodecAdapterFactory, FileEncoder, ValueProvider, RetrySettingsFactory,
    TimeConverter, LoadRegistry {

    companion object {
        @JvmField
        var instance: AppServices? = null

        /**
         * 获取单例实例，确保当前对象在应用生命周期内唯一存在
         * @return 单例对象引用
         */
        @JvmStatic
        fun getInstance(): AppServices? {
            // This getter is not @Synchronized, so the re-check inside the class lock is what
            // keeps two racing first callers from each creating an instance.
            if (instance == null) {
                synchronized(AppServices::class.java) {
                    if (instance == null) {
                        instance = AppServices()
                    }
                }
            }
            return instance
        }

        /**
         * 执行启动后的每日检测任务
         * 逻辑：判断距离记录的时间是否超过24小时，如果是则在异步线程中执行任务。
         */
        @JvmStatic
        fun runDailyCheck() {
            // With no application registered, the method returns before preferences are touched.
            val app = SdkState.application

            if (app == null) {
                return
            }

            // 获取持久化存储工具实例
            val preferences = PrefsUtils.getInstance()

            // 1. 读取本地记录的时间戳
            val lastRunTime = preferences.prefs.getLong("b", -1L)

            // 2. 获取当前系统时间
            val currentTime = System.currentTimeMillis()

            // 3. 计算时间差值
            val timeDiff = abs(lastRunTime - currentTime)

            // 4. 逻辑判断：时间差需大于一天 (86400000毫秒)
            if (timeDiff <= 24 * 60 * 60 * 1000L) {
                // A difference of exactly 86,400,000 ms still returns; only a strictly greater gap
                // runs the task.
                return
            }

            // 再次确认 SdkState 中的 application 存在
            if (SdkState.application != null) {
                // 在单线程执行器中执行检测任务
                val executor = Executors.newSingleThreadExecutor()
                // Each qualifying call creates a fresh single-thread executor. shutdown() does not
                // cancel the submitted task; it lets that task finish, after which the thread
                // ends.
                executor.execute(o_2(22))
                executor.shutdown()
            }
        }

        /**
         * Creates the codec by its exact name from CodecInfo, with a trace section
         * "createCodec:<name>" around the creation only.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecInfo: CodecConfiguration): MediaCodec {
            val codecName = (codecInfo.info as CodecInfo).name
            Trace.beginSection("createCodec:$codecName")
            val codecAdapter = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codecAdapter as MediaCodec
        }

        /**
         * The bootstrap argument is not used. Every call returns new settings that expire one hour
         * (3,600,000 ms) after now, with fixed switches (true, false, false) and fixed numeric
         * arguments.
         */
        @JvmStatic
        fun createRetryPolicy(bootstrap: AppBootstrap?): RetrySettings {
            val sessionSettings = p_2(8)
            val featureSwitches = FeatureSwitches(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return RetrySettings(expiresAt, sessionSettings, featureSwitches, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun openWebPage(context: Context?, url: String) {
            val flag = SimpleWebActivity.defaultFlag

            // 1. url 为空字符串时视为无效
            val nonEmptyUrl = if (url.length > 0) url else null

            // 2. 检查 url 是否为空
            if (nonEmptyUrl == null) {
                // An empty url returns here without touching context. A non-empty url requires a
                // non-null context, because the !! below throws otherwise.
                return
            }

            // 3. 创建启动页面的 Intent
            val intent = Intent(context, SimpleWebActivity::class.java)

            // 4. 添加额外数据（Extras）
            intent.putExtra("from", "")             // 来源
            intent.putExtra("link_url", url)                // 链接地址（使用原始 url）
            intent.putExtra("page_name", "")    // 页面名称

            // 5. 启动页面
            context!!.startActivity(intent)
        }

        /**
         * The queue head is a sentinel node, and the first real entry is head.next. A null return
         * tells the caller to call again. Returning the sentinel itself signals that the queue
         * stayed empty for the whole idle timeout.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitNextTimeout(): TimeoutNode? {
            // Get the next eligible node.
            val node: TimeoutNode = TimeoutNode.head!!
            val next: TimeoutNode? = node.next

            if (next == null) {
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                // The sentinel is returned only if the queue is still empty and the full idle
                // interval really passed. A spurious wakeup or a newly scheduled node yields null
                // instead.
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
                    TimeoutNode.head  // The idle timeout elapsed.
                } else {
                    null  // The situation has changed.
                }
            }

            // For example, if next.timeoutAt is 5,000,000 ns ahead, the call waits about 5 ms and
            // returns null; the following call then finds waitNanos <= 0 and removes the node.
            val waitNanos: Long = next.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            TimeoutNode.head!!.next = next.next
            // Only the first expired node is removed per call. Clearing its next link detaches it
            // from the rest of the queue.
            next.next = null
            next.state = 2
            return next
        }

        /**
         * The first call creates the sentinel head and starts a daemon watchdog thread, so that
         * thread does not keep the process alive. timeoutNanos of 0 means "no timeout".
         */
        @JvmStatic
        fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            val inFlight = TimeoutNode.lock

            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                val watchdog = WatchdogThread("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }

            // Compute the time at which this node will timeout.
            val now = System.nanoTime()
            // For example, with a 5 s timeout and a deadline 2 s away, timeoutAt becomes now + 2
            // s. With neither a timeout nor a deadline the call throws AssertionError, so callers
            // must supply at least one.
            if (timeoutNanos != 0L && hasDeadline) {
                // Use the earliest of the two timeouts to compute the timeout.
                node.timeoutAt = now + min(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw  AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            var prev: TimeoutNode = TimeoutNode.head!!
            while (true) {
                val next = prev.next ?: break
                // The strict less-than places a node after existing nodes with an equal remaining
                // time, so ties keep their scheduling order.
                if (remainingNanos < next.timeoutAt - now) break
                prev = prev.next!!
            }
            node.next = prev.next
            prev.next = node

            // Notify the watchdog if it should schedule this next.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }


    }

    override fun convertTime(time: Long): Long {
        return time
    }

    /**
     * 注册资源加载器（Loader）
     * @param context 上下文
     * @param config 原始配置信息（可能为 null）
     * @param callback 加载结果回调
     */
    fun registerLoader(context: Context?, config: LoaderConfig?, callback: LoadListener?) {
        // Within the lock, the first registration for an identifier creates and caches a
        // ResourceLoader; later registrations with the same identifier reuse it and only add the
        // callback. A null config skips registration but still triggers the render refresh below.
        val loaders = LoaderCache.loaders
        synchronized(LoaderCache::class.java) {
            if (config != null) {
                // 获取配置中的唯一标识符作为映射键
                val identifier = config.getIdentifier()
                var loader = LoaderCache.loaders[identifier] as ResourceLoader?
                if (loader == null) {
                    // 缓存未命中，创建新的 Loader 实例并写入缓存
                    loader = ResourceLoader(context, config)
                    val key = config.getIdentifier()
                    LoaderCache.loaders[key] = loader
                    config.getTypeInfo()
                    config.getIdentifier()
                }

                // 绑定业务层回调
                loader.addListener(callback)

                config.getTypeInfo()
                config.getIdentifier()
            }
        }

        // 通知渲染更新
        val updater = androidx.constraintlayout.compose.a_2.b
        // The updater is read outside the LoaderCache lock, and nothing is refreshed when it is
        // null.
        if (updater != null) {
            val renderUpdater = updater as RenderUpdater
            renderUpdater.refresh()
        }
    }


    override fun getEncodeStrategy(options: EncodeOptions?): EncodeMode {
        return EncodeMode.SOURCE
    }

    /**
     * The output has the same order and size as the registrar's list. Components with a null name
     * pass through unchanged, while every named component is rebuilt with all fields copied except
     * its factory, which is replaced by the r2_2 wrapper.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentSpec> {
        // 获取原始组件列表
        val originalComponents = registrar.components as List<ComponentSpec>
        val resultList = ArrayList<ComponentSpec>()

        // 遍历所有原始组件进行包装
        for (original in originalComponents) {
            // 获取组件名称
            val componentName = original.name

            // 如果名称为空，直接使用原组件
            if (componentName == null) {
                resultList.add(original)
                continue
            }

            // 用包装器包装工厂
            val wrappedFactory = r2_2(11, componentName, original)

            // 创建包装后的新组件（其他属性保持不变）
            resultList.add(
                ComponentSpec(
                    componentName,
                    original.interfaces,
                    original.dependencies,
                    original.instantiation,
                    original.type,
                    wrappedFactory,            // 包装后的工厂
                    original.events
                )
            )
        }

        // 返回包装后的组件列表
        return resultList
    }

    @Throws(IOException::class)
    override fun createDecoder(codecInfo: CodecConfiguration): CodecAdapter {
        var codecAdapter: MediaCodec? = null

        // Success returns from inside the try, so the code after it runs only when an IOException
        // or RuntimeException was caught. The caught exception is kept in error so it can be
        // rethrown after cleanup.
        val error: Exception = try {
            codecAdapter = createCodec(codecInfo)

            // 配置音视频编解码器
            Trace.beginSection("configureCodec")
            val surface = codecInfo.surface as Surface?
            // 无输出 Surface 时在 API 35+ 使用 CONFIGURE_FLAG_DETACHED_SURFACE (8)
            val flags = if (surface == null &&
                (codecInfo.info as CodecInfo).detachedSurfaceSupported &&
                Build.VERSION.SDK_INT >= 35
            ) {
                8
            } else 0
            codecAdapter.configure(
                codecInfo.mediaFormat as MediaFormat?,
                surface,
                codecInfo.crypto as MediaCrypto?,
                flags
            )
            Trace.endSection()

            // 启动音视频编解码器
            Trace.beginSection("startCodec")
            codecAdapter.start()
            Trace.endSection()

            // The codec is handed to SyncCodecAdapter only after configure and start have both
            // succeeded.
            return SyncCodecAdapter(codecAdapter, codecInfo.helper as CodecHelper?)
        } catch (e: IOException) {
            e
        } catch (e: RuntimeException) {
            e
        }

        // 确保在失败时已创建的编解码器不会被留下
        codecAdapter?.release()
        throw error
    }

    /**
     * Returns true only when at least one "duplicatelog" row matches the path. A null database or
     * an empty path gives false, and so does any failure during the query, because count stays 0.
     */
    fun hasDuplicateLog(database: SQLiteDatabase?, path: String?): Boolean {
        if (database != null && !TextUtils.isEmpty(path)) {
            var count = 0
            try {
                val cursor = database.query("duplicatelog", null, "path=?", arrayOf(path), null, null, null)
                count = cursor.count
                cursor.close()
            } catch (e: Throwable) {
                val context = com.apmps.insight.h.a
            }
            if (count > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Zero delay and zero duration make this animation spec jump straight to its target.
     */
    override val delayMillis: Int get() {
        return 0
    }

    override fun get(): Any {
        val component = SharedComponent.getInstance()
        coil3.network.g_2.u(component)
        return component
    }

    override val durationMillis: Int get() {
        return 0
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return initialVelocity
    }

    override fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean) {
    }

    override fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int) {
    }

    /**
     * 0 * 1000000L is 0, so only negative play times give the initial value; for example -1
     * returns initialValue and 0 returns targetValue.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (playTimeNanos < 0 * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    /**
     * The JSON argument is ignored; the result is the same one-hour retry policy as
     * createRetryPolicy.
     */
    override fun getEvaluatedValue(bootstrap: AppBootstrap?, json: JSONObject?): RetrySettings {
        return createRetryPolicy(bootstrap)
    }

    /**
     * The data must be a CoinPreferenceViewModel whose get() yields an AnimatedGifDrawable backed
     * by a FrameDecoder. A wrong type throws ClassCastException, which is not caught here.
     */
    override fun writeGifToFile(data: Any, file: File, options: EncodeOptions?): Boolean {
        // 1. 从资源中取出 GIF drawable
        val drawable = (data as CoinPreferenceViewModel).get() as AnimatedGifDrawable

        try {
            // 2. 委托给 BufferFiles 进行实际的文件写入操作
            BufferFiles.writeToFile((drawable.state.decoder as FrameDecoder).source.data.asReadOnlyBuffer(), file)
            return true // 写入成功，返回 true
        } catch (e: IOException) {
            // 3. 异常处理：仅当 WARN 日志级别启用时才记录警告
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false // 写入失败，返回 false
        }
    }

}
