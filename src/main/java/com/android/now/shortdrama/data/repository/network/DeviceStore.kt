/*
 * Gives the tellato DeviceStore type a name in the network package.
 */
package com.android.now.shortdrama.data.repository.network

typealias DeviceStore = com.android.now.tellato.data.repository.network.DeviceStore
