/*
 * Lets the drama package use the tellato PreloadCoroutine type under its own name.
 */
package com.android.now.shortdrama.data.repository.drama

typealias PreloadCoroutine = com.android.now.tellato.data.repository.drama.PreloadCoroutine
