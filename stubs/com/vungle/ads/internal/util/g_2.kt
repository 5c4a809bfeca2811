/* Vungle SDK internal stand-in: the object input stream that only an unreached method of
 * com/android/now/tellato/utils/SwitchDispatcher opens, here a plain one. */
package com.vungle.ads.internal.util

import java.io.InputStream
import java.io.ObjectInputStream

object g_2 {
    @JvmStatic fun a(stream: InputStream?): ObjectInputStream = ObjectInputStream(stream)
}
