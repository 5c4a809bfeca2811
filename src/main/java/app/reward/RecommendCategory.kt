/*
 * Holds one category's id, name and a recommended list of dramas, with at most four entries
 * enforced at construction. Equality and hashing cover all three properties.
 */
package app.reward

/**
 * 分类推荐
 * @property categoryId 分类ID
 * @property categoryName 分类名称
 * @property dramas 推荐剧目
 */
class RecommendCategory(
    val categoryId: Long,
    val categoryName: String,
    val dramas: ArrayList<*>
) {
    init {
        // A list of five or more dramas throws IllegalArgumentException here, so no instance can
        // hold more than four.
        require(dramas.size <= 4) { "SubCategoryRecommendation dramas size must be <= 4" }
    }

    /** A sub-category with the first dramas it previews. */
    constructor(itemId: Long, title: String, previewDrama: List<*>) : this(itemId, title, ArrayList(previewDrama))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendCategory) return false
        // The dramas lists are compared with List equality, meaning the same elements in the same
        // order.
        return categoryId == other.categoryId
                && categoryName == other.categoryName
                && dramas == other.dramas
    }

    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + dramas.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubCategoryRecommendation(categoryId=$categoryId, categoryName=$categoryName, dramas=$dramas)"
    }
}
