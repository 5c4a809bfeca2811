/*
 * SdkStatus is another name for InitStatus, the stage a content SDK's initialisation has reached.
 */
package com.android.now.tellato.data.repository

typealias SdkStatus = InitStatus
