/*
 * Lets this package use tellato's NetworkState under the same name.
 */
package com.android.now.shortdrama.core.manager

typealias NetworkState = com.android.now.tellato.core.manager.NetworkState
