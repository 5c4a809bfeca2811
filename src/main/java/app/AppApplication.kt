/*
 * Short name for TellaToApplication; one type, so casts and checks agree.
 */
package app

typealias AppApplication = com.android.now.tellato.application.TellaToApplication
