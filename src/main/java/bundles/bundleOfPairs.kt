/*
 * Builds a Bundle via androidx bundleOf; unsupported value types throw IllegalArgumentException.
 */
package bundles

import android.os.Bundle

fun bundleOfPairs(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
