/* Stand-in for an obfuscated class of an outside library (a dependency-injection provider that
 * holds its instance in c; the shrinker placed it in this package) that no registry serves under
 * this name. Only unreached kinds of the grab-bag holders read it; it holds its value. */
package kotlinx.coroutines.flow

class j_2(@JvmField val c: Any?)
