/*
 * Holds the single user identifier string carried inside a login result.
 */
package com.android.now.uid.model

data class Data(
    val uid: String
)
