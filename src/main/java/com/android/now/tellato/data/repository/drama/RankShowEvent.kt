/*
 * RankShowEvent here is the shortdrama RankShowEvent type under the same name.
 */
package com.android.now.tellato.data.repository.drama

typealias RankShowEvent = com.android.now.shortdrama.data.repository.drama.RankShowEvent
