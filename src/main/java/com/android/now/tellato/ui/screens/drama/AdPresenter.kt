/*
 * Exposes the shortdrama package's AdPresenter type here under the same name.
 */
package com.android.now.tellato.ui.screens.drama

typealias AdPresenter = com.android.now.shortdrama.ui.screens.drama.AdPresenter
