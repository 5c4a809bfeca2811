/*
 * Transforms a list in one of two shared modes: UNCHANGED returns the input list itself, while
 * FILTERED passes it through x() only when saveToCache is true and otherwise returns it as given.
 */
package com.android.now.shortdrama.data.repository.drama

class ListFilter(
    val mode: Int
) : ListTransform<Any> {

    companion object {
        // 返回原始列表（无修改）
        val UNCHANGED = ListFilter(mode = 0)

        // 开关为 true 时返回处理后的列表
        val FILTERED = ListFilter(mode = 1)
    }

    override fun transform(data: List<Any>, saveToCache: Boolean): List<Any> {
        return when (mode) {
            0 -> {
                data
            }

            else -> {
                if (saveToCache) {
                    data.x()
                } else {
                    data
                }
            }
        }
    }

}
