/*
 * ContextInitializer is an androidx.startup Initializer whose create returns Unit.
 */
package initializer

typealias ContextInitializer = androidx.startup.Initializer<Unit>
