/*
 * Lets data code refer to the shared AppRepositories holder under the name RepositoryProvider.
 */
package com.android.now.tellato.data

typealias RepositoryProvider = com.android.now.shortdrama.data.AppRepositories
