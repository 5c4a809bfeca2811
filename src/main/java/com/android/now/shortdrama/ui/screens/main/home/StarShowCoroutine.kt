package com.android.now.shortdrama.ui.screens.main.home

/**
 * A home dialog's close callback (kind 0 the welcome coin dialog, 1 the recommend dialog): the
 * dialog is no longer on screen, so the queue may show the next one.
 */
class StarShowCoroutine(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showNextDialog()
    }
}
