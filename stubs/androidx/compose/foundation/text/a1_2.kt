/* Stand-in for an obfuscated class of Firebase Sessions that the shrinker placed in this package (no
 * registry serves it): the data store's corruption handler over its replacement (an unreached kind of
 * app/core/TaggedHolder, 19). It holds it. */
package androidx.compose.foundation.text

class a1_2(val produceNewData: Any?)
