package util

import android.os.Bundle

/** The Bundle of an analytics event's parameters. */
fun eventBundleOf(vararg pairs: Pair<String, Any?>): Bundle = BundleUtils.bundleOf(*pairs)
