/*
 * Gives the tellato RankType a name in the network package.
 */
package com.android.now.shortdrama.data.repository.network

typealias RankType = com.android.now.tellato.data.repository.network.RankType
