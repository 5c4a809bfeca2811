/*
 * Lets this package use tellato's NetworkState2 under the same name.
 */
package com.android.now.shortdrama.core.manager

typealias NetworkState2 = com.android.now.tellato.core.manager.NetworkState2
