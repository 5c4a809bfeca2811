/* Transport runtime stand-in (the context builder's factory); see i1/l_2.kt. */
package xd

object j_2 {
    @JvmStatic fun a(): i1.l_2 = i1.l_2()
}
