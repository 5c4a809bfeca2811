/*
 * Gives the tellato RemoteFetcher type a name in this drama package.
 */
package com.android.now.shortdrama.data.repository.drama

typealias RemoteFetcher = com.android.now.tellato.data.repository.drama.RemoteFetcher
