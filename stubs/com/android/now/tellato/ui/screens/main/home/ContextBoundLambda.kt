/* Stand-in for an obfuscated lambda of Firebase Sessions that the shrinker placed in this package (no
 * registry serves it): the session data store's file under the app's files (an unreached kind of
 * app/core/TaggedHolder, 19). */
package com.android.now.tellato.ui.screens.main.home

import android.content.Context

class ContextBoundLambda(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = context.filesDir
}
