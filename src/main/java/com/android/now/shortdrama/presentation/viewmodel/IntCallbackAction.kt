/*
 * Gives the tellato IntCallbackAction a name in this viewmodel package.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias IntCallbackAction = com.android.now.tellato.presentation.viewmodel.IntCallbackAction
