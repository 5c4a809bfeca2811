/*
 * Subclass of di.a_2 fixed to List<String>, used for the rule lists.
 */
package app.settings

internal class StringListTypeToken : di.a_2<List<String>>() // 用于解析 String 列表类型的辅助类。
