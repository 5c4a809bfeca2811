package ej

/** The Bundle builder under its obfuscated name. */
object a_2 {
    @JvmStatic
    fun l(vararg pairs: Pair<String, Any?>) = util.BundleUtils.bundleOf(*pairs)
}
