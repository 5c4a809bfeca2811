/*
 * Lets the network package use the tellato ApiClient under its own name.
 */
package com.android.now.shortdrama.data.repository.network

typealias ApiClient = com.android.now.tellato.data.repository.network.ApiClient
