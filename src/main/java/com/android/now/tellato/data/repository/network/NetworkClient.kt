/*
 * NetworkClient and UserInitRepository in this package both name the same type.
 */
package com.android.now.tellato.data.repository.network

typealias NetworkClient = com.android.now.shortdrama.data.repository.network.UserInitRepository
