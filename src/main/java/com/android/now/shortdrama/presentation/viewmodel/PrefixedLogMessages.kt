/*
 * Gives the tellato PrefixedLogMessages a name in this viewmodel package.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias PrefixedLogMessages = com.android.now.tellato.presentation.viewmodel.PrefixedLogMessages
