/*
 * Pairs an integer result code with the Data payload that holds the uid.
 */
package com.android.now.uid.model

data class LoginResultModel(
    val code: Int,
    val data: Data
)
