/*
 * Five Java-static functions that each build a Bundle from key-value pairs. Every one ends in
 * androidx.core's bundleOf.
 */
package util

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds the Bundles that the app's analytics events carry. */
object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /**
     * Inside the object, bundleOf resolves to the member above, so this gives the same Bundle for
     * the same pairs.
     */
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun buildBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun bundleFrom(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
