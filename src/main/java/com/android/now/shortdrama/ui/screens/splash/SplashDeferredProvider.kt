/*
 * Exposes the tellato SplashDeferredProvider under the same name in this package.
 */
package com.android.now.shortdrama.ui.screens.splash

typealias SplashDeferredProvider = com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
