/*
 * Lets the network package use the tellato CoinResponseData under its own name.
 */
package com.android.now.shortdrama.data.repository.network

typealias CoinResponseData = com.android.now.tellato.data.repository.network.CoinResponseData
