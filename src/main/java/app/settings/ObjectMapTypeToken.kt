/*
 * Subclass of di.a_2 fixed to a nullable-key, nullable-value map.
 */
package app.settings

internal class ObjectMapTypeToken : di.a_2<Map<Any?, Any?>>()
