/*
 * Gives the tellato DramaTitleMapper type a name in the network package.
 */
package com.android.now.shortdrama.data.repository.network

typealias DramaTitleMapper = com.android.now.tellato.data.repository.network.DramaTitleMapper
