/*
 * Wraps a response's mutable list of CategoryInfo under data.
 */
package n9

import com.android.now.tellato.data.resource.control.CategoryInfo

data class CategoryListRes(
    val data: ArrayList<CategoryInfo>,
)
