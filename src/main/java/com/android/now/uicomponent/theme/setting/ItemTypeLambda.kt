/*
 * Maps an index to contentType of the item at that position; an index outside items throws.
 */
package com.android.now.uicomponent.theme.setting

class ItemTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
