/*
 * Lets this package use the shortdrama recommend package's ClickAction type under the same name.
 */
package com.android.now.tellato.ui.screens.recommend

typealias ClickAction = com.android.now.shortdrama.ui.screens.recommend.ClickAction
