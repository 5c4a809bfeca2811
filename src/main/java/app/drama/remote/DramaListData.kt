/*
 * Names n9.DramaListRes as DramaListData; both names denote one class.
 */
package app.drama.remote

typealias DramaListData = n9.DramaListRes
