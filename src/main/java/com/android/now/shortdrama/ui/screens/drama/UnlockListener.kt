package com.android.now.shortdrama.ui.screens.drama

/** Hears the outcome of an unlock dialog; the dialog keeps one. */
interface UnlockListener {
    fun onStart()
    fun onResult(code: Int, message: String)
    fun onComplete()
}
