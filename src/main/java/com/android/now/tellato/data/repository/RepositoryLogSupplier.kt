/*
 * Gives the shortdrama PreloadLogMessage type this package's repository log supplier name.
 */
package com.android.now.tellato.data.repository

typealias RepositoryLogSupplier = com.android.now.shortdrama.data.repository.PreloadLogMessage
