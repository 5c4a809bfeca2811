/*
 * DramaRepository here names app.paging.AdRepositoryProvider; both are one type.
 */
package repository

typealias DramaRepository = app.paging.AdRepositoryProvider
