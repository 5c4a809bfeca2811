/* Stand-ins for obfuscated internals of the Vungle SDK (no registry serves it under these names)
 * that only unreached kinds (3 to 7) of com/ss/ttvideoengine/preRender/DispatchTask run; they do
 * nothing. Also internal/n_2.kt, internal/executor/e_2.kt, internal/load/c_2.kt, internal/util/a_2.kt. */
package com.vungle.ads

class l_2 { companion object { fun b(executor: com.vungle.ads.internal.executor.e_2) {} } }

class r_2 { companion object { fun b(target: r_2) {} } }
