/*
 * Lets this package use tellato's BackgroundScope under the same name.
 */
package com.android.now.shortdrama.application

typealias BackgroundScope = com.android.now.tellato.application.BackgroundScope
