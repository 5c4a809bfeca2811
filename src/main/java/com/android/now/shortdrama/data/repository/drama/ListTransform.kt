package com.android.now.shortdrama.data.repository.drama

/** Turns a fetched page into the items a list shows; [saveToCache] is true for a first page. */
interface ListTransform<T> {
    fun transform(data: List<T>, saveToCache: Boolean): List<T>
}

/** The page without repeated items. */
internal fun <T> List<T>.x(): List<T> = distinct()
