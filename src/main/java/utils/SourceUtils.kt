/*
 * Gives display.SourceUtils the name SourceUtils within the utils package.
 */
package utils

typealias SourceUtils = display.SourceUtils
