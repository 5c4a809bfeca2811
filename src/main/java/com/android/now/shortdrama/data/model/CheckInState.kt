/*
 * Lets this package use tellato's CheckInState under the same name.
 */
package com.android.now.shortdrama.data.model

typealias CheckInState = com.android.now.tellato.data.model.CheckInState
