/*
 * Aliases the shortdrama UserInitRepository, the same type that NetworkClient names.
 */
package com.android.now.tellato.data.repository.network

typealias UserInitRepository = com.android.now.shortdrama.data.repository.network.UserInitRepository
