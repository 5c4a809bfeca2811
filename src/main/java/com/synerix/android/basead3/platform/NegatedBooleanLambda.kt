/*
 * Suspending function object that returns the logical negation of its argument.
 */
package com.synerix.android.basead3.platform

class NegatedBooleanLambda : suspend (Boolean) -> Boolean {
    override suspend fun invoke(p1: Boolean): Boolean {
        return !p1
    }
}
