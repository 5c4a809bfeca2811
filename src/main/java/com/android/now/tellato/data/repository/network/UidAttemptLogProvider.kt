/*
 * Builds a uid log line from a shared reference, reading uidRef.element only when invoked; attempt
 * 0 gives the first-attempt text, any other value the second.
 */
package com.android.now.tellato.data.repository.network

import kotlin.jvm.internal.Ref

class UidAttemptLogProvider(
    val uidRef: Ref.ObjectRef<*>,
    val attempt: Int
) : () -> String {
    override fun invoke(): String = if (attempt == 0) {
        "第1次尝试获取uid: " + uidRef.element.toString()
    } else {
        "第2次尝试获取uid: " + uidRef.element.toString()
    }
}
