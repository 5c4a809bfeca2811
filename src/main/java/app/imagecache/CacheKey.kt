package app.imagecache

import coil3.compose.b_2
import coil3.p_2

/**
 * 缓存键：包装的键值 / 比较与哈希该值的 keyer / 缓存相关选项
 */
class CacheKey(
    val value: Any,
    val keyer: b_2<Any>,
    val options: p_2,
) {

    /**
     * Equal only when keyer and options match and keyer.a accepts both values.
     */
    override fun equals(other: Any?): Boolean {
        // 检查对象引用是否相同
        if (this === other) return true
        // 检查 other 是否是 CacheKey 类型
        if (other !is CacheKey) return false

        // 比较 keyer、value 和 options 是否相等
        val otherKeyer = other.keyer
        return keyer == otherKeyer &&
                keyer.a(value, other.value) && // 比较 value 是否相等
                options == other.options
    }

    override fun hashCode(): Int {
        var result = keyer.hashCode() // 获取 keyer 的哈希值
        // keyer.b must give equal results for values that keyer.a calls equal.
        result = 31 * result + keyer.b(value) // 加上由 keyer 计算的 value 哈希值
        result = 31 * result + options.hashCode() // 加上 options 的哈希值
        return result // 返回最终的哈希值
    }
}
