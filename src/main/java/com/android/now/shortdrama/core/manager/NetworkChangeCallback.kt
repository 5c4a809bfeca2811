/*
 * Lets this package use tellato's NetworkChangeCallback under the same name.
 */
package com.android.now.shortdrama.core.manager

typealias NetworkChangeCallback = com.android.now.tellato.core.manager.NetworkChangeCallback
