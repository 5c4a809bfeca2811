/*
 * Re-exports tellato's DramaListRepository, from which AppRepositories builds each home list.
 */
package com.android.now.shortdrama.data.repository.drama

typealias DramaListRepository = com.android.now.tellato.data.repository.drama.DramaListRepository
