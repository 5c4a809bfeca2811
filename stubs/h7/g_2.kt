/* Stand-in for an obfuscated provider class of an outside library that no registry serves under
 * this name (it holds its instance in d); only an unreached kind of app/core2/TaggedHolder reads
 * it. It holds its value. */
package h7

class g_2(@JvmField val d: Any?)
