/*
 * Carries a key and a string into a two-argument suspend block. invoke builds a fresh instance
 * that holds the received preferences object, then runs invokeSuspend once. invokeSuspend rethrows
 * any failed result and then passes key and jsonData to that object's e method, without
 * suspending.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.b_2
import androidx.datastore.preferences.core.f_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PreferencesEditSuspendLambda(
    private val key: f_2<String>,
    private val jsonData: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var mutablePreferences: Any? = null
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PreferencesEditSuspendLambda(
            key,
            jsonData,
            completion as Continuation<Any?>
        )
        // The received object is stored on the new instance because invokeSuspend reads it from
        // this field, not from its arguments.
        lambda.mutablePreferences = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as b_2, p2 as Continuation<*>) as PreferencesEditSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )

    public override fun invokeSuspend(result: Result<Any?>): Any {
        val preferences = mutablePreferences as b_2
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        preferences.e(key, jsonData)
        return Unit
    }
}
