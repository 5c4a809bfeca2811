/*
 * Collects app-wide helpers in one class. It acts as the video engine's log listener by forwarding
 * console text to the native log, serves as a wall-clock time source, and works as a factory that
 * turns an androidx SQLite open-helper configuration into a DefaultOpenHelper. Static helpers
 * resolve a code from the stored "hu" preference, open an instrumented HTTP GET connection and
 * build a two-point Path. getDatabase builds the Room database lazily on first use and keeps it in
 * AppDatabase.instance, which later calls read back.
 */
package app.drama

import android.content.Context
import android.graphics.Path
import androidx.compose.ui.window.u0_2
import app.database.schema.SchemaMigration
import clock.TimeProvider
import com.android.now.shortdrama.data.local.database.AppDatabase
import com.bytertc.volcbaselog.VolcBaseLogNative
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener
import http.ConnectionResponse
import imaging.ImageDecoderRegistry
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import lib.app.text.codes.CodeTable
import messages.PendingMessages
import rtclog.NativeLogger
import sqlite.OpenHelper
import sqlite.OpenHelperCallback
import sqlite.OpenHelperFactory
import sqlitehelper.DefaultOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as y1_2

/**
 * 应用级引导控制器
 */
class AppBootstrap : TTVideoEngineLogListener, TimeProvider, OpenHelperFactory {

    /**
     * The companion keeps two distinct objects: DEFAULT is built when the class loads, while
     * instance stays null until getInstance creates its own AppBootstrap.
     */
    companion object {
        // 单例持有者实例
        @JvmField
        var instance: AppBootstrap? = null

        // 类加载时创建的共享实例
        @JvmField
        val DEFAULT = AppBootstrap()

        /**
         * 线程安全的单例获取方法
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppBootstrap? {
            if (instance == null) {
                synchronized(AppBootstrap::class.java) {
                    // The second null check, made under the class lock, lets concurrent first
                    // callers create at most one instance.
                    if (instance == null) {
                        instance = AppBootstrap()
                    }
                }
            }
            return instance
        }

        /**
         * 确定当前使用的代号
         * 逻辑：读取持久化设置 "hu" -> 为空或为 P 时使用代号 P，否则使用代号 S
         */
        @JvmStatic
        fun resolveHuCode(): String {
            // A missing key reads as the empty default, so a fresh install takes the P branch; any
            // other stored text, such as "X", resolves to the S code. The raw stored string is
            // never returned.
            val storedValue = PrefsUtils.getInstance().prefs.getString("hu", "")
            // 如果值为空，或已设置为代号 P，则统一返回代号 P
            if (PendingMessages.isEmpty(storedValue) || storedValue == "P") {
                return CodeTable.getInstance().resolve("P")
            }
            // 否则返回代号 S
            return CodeTable.getInstance().resolve("S")
        }

        /**
         * 执行 HTTP GET 请求并返回响应处理器
         * @param urlString 目标请求地址
         * @return 响应处理器实例
         * @throws IOException 网络连接异常
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(urlString: String?): ConnectionResponse {
            val connectionWrapper = URL(urlString).openConnection()
            // The Firebase Performance wrapper lets the request be recorded. The cast to
            // HttpURLConnection requires an http or https URL; any other scheme fails with
            // ClassCastException.
            val connection = FirebasePerfUrlConnection.instrument(connectionWrapper) as HttpURLConnection

            connection.requestMethod = "GET"
            // connect() opens the socket before returning, so connection failures surface here as
            // IOException; the response itself is read later through ConnectionResponse.
            connection.connect()
            return ConnectionResponse(connection)
        }

        /**
         * 构造一条直线路径，从 (x, y) 到 (x2, y2)
         */
        @JvmStatic
        fun makeLine(x: Float, y: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x, y)
            path.lineTo(x2, y2)
            return path
        }
    }

    /**
     * 根据配置创建实例
     */
    override fun create(configuration: y1_2): OpenHelper {
        // The configuration's context, name, callback and no-backup flag are handed unchanged to
        // DefaultOpenHelper.
        val context = configuration.context
        val rendererType = configuration.name
        val lifecycle = configuration.callback
        val flags = configuration.useNoBackupDirectory
        return DefaultOpenHelper(context, rendererType, lifecycle, flags)
    }

    /**
     * 空实现
     */
    fun onEvent(event: u0_2?, first: Int, second: Int) {
    }

    /**
     * 输出控制台日志
     */
    override fun consoleLog(message: String?) {
        // Each console message goes to the native log at the fixed level 1, through the handle
        // shared in NativeLogger.
        VolcBaseLogNative.writeLogContent(NativeLogger.handle, 1, message)
    }

    /**
     * 获取当前时间戳
     */
    override fun getTime(): Long {
        // This is wall-clock time, so the value can jump when the device clock is changed.
        return System.currentTimeMillis()
    }

    /**
     * Double-checked lazy creation. The unlocked read serves every call after the first, and only
     * callers that see null take the class lock.
     */
    fun getDatabase(context: Context): AppDatabase? {
        var database = AppDatabase.instance// 1. 获取类的静态变量（伴生对象字段）

        if (database == null) {
            // 2. 同步块：在锁内创建实例
            synchronized(AppBootstrap::class.java) {
                database = AppDatabase.instance
                // Another thread may have finished building while this one waited for the lock.
                // Returning its instance keeps a second Room database from being opened on the
                // same file.
                if (database != null) return database
                // The application context is used so the cached database never holds on to an
                // Activity passed in as context.
                val applicationContext = context.applicationContext

                // 3. 使用 Room 框架构建数据库实例
                val db = ImageDecoderRegistry.createDatabaseBuilder(
                    applicationContext,
                    AppDatabase::class.java,                   // 数据库类
                    "short_drama_database"                     // 数据库文件名（本地存储的 SQLite 文件）
                ).apply {
                    addMigrations(SchemaMigration.instance)
                }.build() as AppDatabase // 4. 完成配置并构建最终的数据库实例

                // 5. 将新创建的实例保存到数据库变量中
                database = db
                // The instance is published only after build() returns, so other callers never see
                // a half-configured database.
                AppDatabase.instance = db
            }
        }
        return database
    }

}
