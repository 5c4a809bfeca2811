/*
 * Wraps a fixed case index in a no-argument function whose result depends only on that index. Each
 * case yields one value: serializers for the reward models, a preference store or reset cycle,
 * reflected SQLite methods, device memory and architecture checks built on DeviceProfile, or fixed
 * message strings. Case 6 starts from the method held by SQLiteCompat.getThreadSessionMethod, not
 * from case 5's result. Any index outside 0 to 28, negatives included, falls through to a new
 * WindowInsetsCache(0).
 */
package app.reward

import android.app.ActivityManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.CancellationSignal
import coil3.network.okhttp.internal.b_2
import com.android.now.appcontext.AppContextHolder
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import db.SQLiteCompat
import device.DeviceProfile
import firebase.BundleUtils
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.EnumSerializer
import okhttp3.OkHttpClient
import ui.WindowInsetsCache
import java.lang.reflect.Method

class EnvironmentProbe(private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The chosen branch runs again on every invoke; no result is kept between calls.
        return when (caseIndex) {
            0 -> ListSerializer(RewardTaskData.serializer())
            1 -> ListSerializer(ConsumptionData.serializer())
            // Serial name is the RewardState model's qualified name, with
            // OkioSourceHolder.values() supplying the constants.
            2 -> EnumSerializer("com.android.now.shortdrama.data.model.RewardState", OkioSourceHolder.values())
            3 -> PreferenceStore.create()
            4 -> ResetCycle.create()
            5 -> try {
                // getDeclaredMethod sees only methods declared on SQLiteDatabase itself, and
                // isAccessible lets a non-public one be called; any Throwable, such as
                // NoSuchMethodException, makes this case return null.
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
            } catch (e: Throwable) {
                null
            }
            // The looked-up method's return type is searched for a four-parameter beginTransaction
            // (int, listener, int, CancellationSignal); a null method ends the safe-call chain as
            // null, and a failed lookup is caught and also gives null.
            6 -> try {
                (SQLiteCompat.getThreadSessionMethod.value as Method?)?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.java,
                    SQLiteTransactionListener::class.java,
                    Int::class.java,
                    CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                null
            }
            7 -> DramaDetailData.categoryListSerializer()
            8 -> DramaDetailData.tagListSerializer()
            9 -> "FirebaseInstallations GetInstance Failed!!"
            10 -> "FirebaseInstallations instance_id:: " + BundleUtils.instanceId
            11 -> Build.VERSION.SDK_INT
            // Cases 12 and 13 split the "4GB" memory tier by DeviceProfile's low-RAM flag: 12
            // holds when it is false, 13 when it is true.
            12 -> DeviceProfile.memoryTier() == "4GB" && !DeviceProfile.isLowRam.value
            13 -> DeviceProfile.memoryTier() == "4GB" && DeviceProfile.isLowRam.value
            // Searches the string "manufacturer#brand#model" for each keyword as a substring; an
            // empty keyword list gives false.
            14 -> DeviceProfile.deviceModelKeywords.value.any {
                (Build.MANUFACTURER + "#" + Build.BRAND + "#" + Build.MODEL).contains(it)
            }
            15 -> DeviceProfile.pointerBits.value == 32
            16 -> {
                // getMemoryInfo fills this object in place, so it must be created before the call.
                val memoryInfo = ActivityManager.MemoryInfo()
                val activityManager =
                    AppContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(memoryInfo)
                // total memory in MB
                val totalMemMb = memoryInfo.totalMem / 1024 / 1024
                // Integer division floors the byte count, so 4,089,446,400 bytes becomes 3900 MB,
                // which falls in 3072 until 4096 and gives "4GB"; each upper bound is exclusive,
                // so exactly 4096 MB gives "6GB".
                when (totalMemMb) {
                    in 0L until 1024L -> "1GB"
                    in 1024L until 2048L -> "2GB"
                    in 2048L until 3072L -> "3GB"
                    in 3072L until 4096L -> "4GB"
                    in 4096L until 6144L -> "6GB"
                    in 6144L until 8192L -> "8GB"
                    in 8192L until 12288L -> "12GB"
                    in 12288L until 16384L -> "16GB"
                    else -> "16GB+"
                }
            }
            // True when any ABI the device lists contains "64" in its name.
            17 -> Build.SUPPORTED_ABIS.any { it.contains("64") }
            // Joins the eight keyword collections with + in first to eighth order.
            18 -> DeviceProfile.firstModelKeywords +
                DeviceProfile.secondModelKeywords +
                DeviceProfile.thirdModelKeywords +
                DeviceProfile.fourthModelKeywords +
                DeviceProfile.fifthModelKeywords +
                DeviceProfile.sixthModelKeywords +
                DeviceProfile.seventhModelKeywords +
                DeviceProfile.eighthModelKeywords
            // Cases 19 to 22 test the memory tier: 19 and 20 match "1GB" and "2GB" whatever the
            // low-RAM flag, while 21 and 22 split "3GB" by that flag.
            19 -> DeviceProfile.memoryTier() == "1GB"
            20 -> DeviceProfile.memoryTier() == "2GB"
            21 -> DeviceProfile.memoryTier() == "3GB" && !DeviceProfile.isLowRam.value
            22 -> DeviceProfile.memoryTier() == "3GB" && DeviceProfile.isLowRam.value
            // Cases 23 to 27 return fixed messages about calculating the current check-in day and
            // when it must be reset.
            23 -> "================ calculateCurrentDay ===================== "
            24 -> "异常情况，需要重置"
            25 -> "从未签到过，今天是第1天"
            26 -> "日期解析失败，需要重置"
            27 -> "7天周期完成，需要重置"
            // Passes a newly built OkHttpClient to b_2 on each call.
            28 -> b_2(OkHttpClient())
            else -> WindowInsetsCache(0)
        }
    }
}
