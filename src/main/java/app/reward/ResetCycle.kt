/*
 * Lists how often a task resets and supplies one shared enum serializer. The serializer is created
 * lazily on the first serializer() call and reused after that.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reward

import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.KSerializer

/**
 * 任务重置周期
 */
enum class ResetCycle {
    // 每日重置
    DAILY,

    // 每周重置
    WEEKLY,

    // 每月重置
    MONTHLY,

    // 单次任务
    ONCE,

    // 从不重置
    NEVER;


    /**
     * 伴生对象
     * */
    companion object {

        /**
         * 枚举序列化器，首次使用时创建
         */
        internal val cachedSerializer: Lazy<KSerializer<*>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The serial name differs from this class name and identifies the enum to
            // serialization formats. PUBLICATION mode lets racing threads each build a serializer,
            // but only one is kept and returned afterwards.
            EnumSerializer("com.android.now.tellato.data.model.TaskResetCycle", values())
        }

        /**
         * 描述：返回本枚举的序列化器
         */
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<ResetCycle> = cachedSerializer.value as KSerializer<ResetCycle>

    }
}
