/*
 * A singleton function that ignores its argument and always returns null.
 */
package com.android.now.uicomponent.theme.setting

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
