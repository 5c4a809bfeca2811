/*
 * Follows the same steps as PreferencesEditSuspendLambda. invoke creates a new instance bound to
 * the received preferences object and runs invokeSuspend once. invokeSuspend rethrows a failed
 * result and then passes key and jsonData to that object's e method.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.b_2
import androidx.datastore.preferences.core.f_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PreferencesRemoveSuspendLambda(
    private val key: f_2<String>,
    private val jsonData: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var mutablePreferences: Any? = null
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PreferencesRemoveSuspendLambda(
            key,
            jsonData,
            completion as Continuation<Any?>
        )
        // invokeSuspend casts this field to b_2, so the value given to create or invoke must be of
        // that type, or a ClassCastException follows.
        lambda.mutablePreferences = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as b_2, p2 as Continuation<*>) as PreferencesRemoveSuspendLambda).invokeSuspend(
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
