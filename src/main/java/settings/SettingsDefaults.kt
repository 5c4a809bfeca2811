/*
 * In settings, SettingsDefaults refers to typography.SettingsDefaults.
 */
package settings

typealias SettingsDefaults = typography.SettingsDefaults
