/*
 * Lets this package use the shortdrama splash package's SplashActivity type under the same name.
 */
package com.android.now.tellato.ui.screens.splash

typealias SplashActivity = com.android.now.shortdrama.ui.screens.splash.SplashActivity
