/*
 * Lets this package use tellato's NetworkManager under the same name.
 */
package com.android.now.shortdrama.core.manager

typealias NetworkManager = com.android.now.tellato.core.manager.NetworkManager
