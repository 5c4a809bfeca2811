/*
 * Names the tellato generic ApiResponse in this package, keeping its type parameter.
 */
package com.android.now.shortdrama.data.repository.network

typealias ApiResponse<T> = com.android.now.tellato.data.repository.network.ApiResponse<T>
