/*
 * Another name for SdkCore in this package; both denote one type.
 */
package app.drama

typealias SdkState = SdkCore
