/*
 * DramaPageSource is another name for the shortdrama RankingDramaSource type.
 */
package com.android.now.tellato.data.repository.drama

typealias DramaPageSource = com.android.now.shortdrama.data.repository.drama.RankingDramaSource
