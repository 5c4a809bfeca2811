package util

import android.os.Bundle

/** The analytics Bundle builder as a top-level function. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = BundleUtils.bundleOf(*pairs)
