/*
 * Builds a Bundle from key-value pairs through androidx core's bundleOf.
 */
package bundle

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
