/*
 * Lets this package use the shortdrama For You package's ForYouPlayerHolder type under the same
 * name.
 */
package com.android.now.tellato.ui.screens.main.foryou

typealias ForYouPlayerHolder = com.android.now.shortdrama.ui.screens.main.foryou.ForYouPlayerHolder
