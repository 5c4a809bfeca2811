/*
 * Groups small stateless helpers that build strings with StringBuilder, write key–value pairs into
 * HashMaps, style a SpannableStringBuilder, write log lines through Logger and run integer checks.
 * None of them keeps state between calls. Methods that take a builder append to the caller's own
 * object, so its earlier content stays and shows up in any returned string. Methods that create a
 * builder either return it for further appends or turn it into a String.
 */
package app.reward

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import logging.Logger
import validation.IntValidator

/**
 * 字符串拼接、日志输出与集合写入的辅助方法
 */
object LogFormatter {

    /**
     * 按无符号整数相加，溢出时回绕
     *
     * @param a 被加数
     * @param b 加数
     * @return 相加结果
     */
    fun addUInt(a: Int, b: Int): Int {
        // The sum is taken modulo 2^32, which gives the same bits as signed addition. For example,
        // addUInt(-1, 1) is 0xFFFFFFFF + 1, which wraps to 0. addUInt(Int.MAX_VALUE, 1) gives
        // Int.MIN_VALUE.
        return (a.toUInt() + b.toUInt()).toInt()
    }

    /**
     * 日志拼装工具：拼装4条字符串
     *
     * @param p1 拼接的字符串1
     * @param p2 拼接的字符串2
     * @param p3 拼接的字符串3
     * @param p4 拼接的字符串4
     * @return 拼接好的字符串
     */
    fun concat4(p1: String, p2: String, p3: String, p4: String?): String {
        // Strings are joined without separators, and empty arguments add nothing. ("a", "", "b",
        // "c") gives "abc".
        return StringBuilder().apply {
            append(p1)
            append(p2)
            append(p3)
            append(p4)
        }.toString()
    }

    /**
     * 日志拼装工具：依次拼装 p1、整数、p2、p3、p4。
     *
     * @param id 插在 p1 之后的整数
     * @param p1 拼接的字符串1
     * @param p2 拼接的字符串2
     * @param p3 拼接的字符串3
     * @param p4 拼接的字符串4
     * @return 拼接好的StringBuilder
     */
    fun newBuilderWithInt(
        id: Int,
        p1: String,
        p2: String,
        p3: String,
        p4: String
    ): StringBuilder {
        // The builder itself is returned so callers can keep appending. With id 5 and strings "a",
        // "b", "c", "d" the content is "a5bcd".
        return StringBuilder().apply {
            append(p1)
            append(id)
            append(p2)
            append(p3)
            append(p4)
        }
    }

    /**
     * 日志拼装工具：拼装3条字符串。
     *
     * @param p1 拼接的字符串1
     * @param p2 拼接的字符串2
     * @param p3 拼接的字符串3
     * @return 拼接好的字符串
     */
    fun concat3(p1: String, p2: String, p3: String): String {
        return StringBuilder().apply {
            append(p1)
            append(p2)
            append(p3)
        }.toString()
    }

    /**
     * 日志拼装工具：依次拼装 p1、整数、p2、p3。
     *
     * @param id 插在 p1 之后的整数
     * @param p1 拼接的字符串1
     * @param p2 拼接的字符串2
     * @param p3 拼接的字符串3
     * @return 拼接好的字符串
     */
    fun concatIntWithStrings(id: Int, p1: String, p2: String, p3: String?): String {
        // The number goes between p1 and p2. (7, "x", "y", "z") gives "x7yz".
        return StringBuilder().apply {
            append(p1)
            append(id)
            append(p2)
            append(p3)
        }.toString()
    }

    /**
     * 日志拼装工具：拼装字符串与长整数
     *
     * @param value 拼接在后面的长整数
     * @param prefix 前缀字符串
     * @return 拼接好的字符串
     */
    fun concatStringLong(value: Long, prefix: String): String {
        // The prefix comes first even though it is the second parameter. concatStringLong(42,
        // "id=") gives "id=42".
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * 日志拼装工具：拼装2条字符串
     *
     * @param p1 拼接的字符串1
     * @param p2 拼接的字符串2
     * @return 拼接好的字符串
     */
    fun concat2(p1: String, p2: String): String {
        return StringBuilder().apply {
            append(p1)
            append(p2)
        }.toString()
    }

    /**
     * 日志拼装工具：向builder追加整数和字符串
     *
     * @param builder 目标StringBuilder
     * @param value 整数
     * @param suffix 字符串
     * @return builder的内容
     */
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
        // The caller's builder is changed in place. The result is its whole content, not just the
        // appended part. A builder holding "n=" with (3, ";") gives "n=3;".
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * 日志拼装工具：向builder追加对象和字符串
     *
     * @param builder 目标StringBuilder
     * @param value 对象
     * @param suffix 字符串
     * @return builder的内容
     */
    fun appendObjectAndString(builder: StringBuilder, value: Any?, suffix: String): String {
        // A null value is appended as the text "null".
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * 日志拼装工具：向builder追加字符串和整数
     *
     * @param builder 目标StringBuilder
     * @param text 字符串
     * @param value 整数
     * @return builder的内容
     */
    fun appendStringAndInt(builder: StringBuilder, text: String, value: Int): String {
        // The text is appended before the number, which is the reverse of appendIntAndString.
        builder.append(text)
        builder.append(value)
        return builder.toString()
    }

    /**
     * 日志拼装工具：向builder追加4条字符串
     *
     * @param builder 目标StringBuilder
     * @param p1 字符串1
     * @param p2 字符串2
     * @param p3 字符串3
     * @param p4 字符串4
     * @return builder的内容
     */
    fun appendFourStringsToString(
        builder: StringBuilder,
        p1: String,
        p2: String,
        p3: String,
        p4: String
    ): String {
        // The four strings are added after whatever the builder already holds, and the builder
        // keeps them after the call.
        builder.append(p1)
        builder.append(p2)
        builder.append(p3)
        builder.append(p4)
        return builder.toString()
    }

    /**
     * 日志拼装工具：拼装5条字符串。
     *
     * @param p1 拼接的字符串1
     * @param p2 拼接的字符串2
     * @param p3 拼接的字符串3
     * @param p4 拼接的字符串4
     * @param p5 拼接的字符串5
     * @return 拼接好的StringBuilder
     */
    fun newBuilderFromStrings(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
        p5: String
    ): StringBuilder {
        // Returns the builder rather than a String so further parts can be added before toString.
        return StringBuilder().apply {
            append(p1)
            append(p2)
            append(p3)
            append(p4)
            append(p5)
        }
    }

    /**
     * 本地化的 toLowerCase 操作
     *
     * @param locale 需为非空的语言环境
     * @param localeExpression locale为空时异常信息中的表达式
     * @param str 被转化的字符串
     * @param targetLocale 转小写所用的语言环境
     * @param resultExpression 结果为空时异常信息中的表达式
     * @return 转小写后的字符串
     */
    fun toLowerCaseLocalized(
        locale: Locale?,
        localeExpression: String,
        str: String,
        targetLocale: Locale,
        resultExpression: String
    ): String {
        // Throws NullPointerException naming localeExpression when locale is null. The
        // lower-casing uses targetLocale, not locale.
        Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
        val result = str.lowercase(targetLocale)
        Intrinsics.checkNotNullExpressionValue(result, resultExpression)
        return result
    }

    /**
     * 日志拼装工具：依次校验5个整数。
     *
     * @param first 整数1
     * @param second 整数2
     * @param third 整数3
     * @param fourth 整数4
     * @param fifth 整数5
     */
    fun validateInts(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        // The five values are checked one after another in argument order.
        IntValidator.validate(first)
        IntValidator.validate(second)
        IntValidator.validate(third)
        IntValidator.validate(fourth)
        IntValidator.validate(fifth)
    }

    /**
     * 日志拼装工具：以RGB分量生成颜色，往Map里面放值
     *
     * @param red 红色
     * @param green 绿色
     * @param blue 蓝色
     * @param map 需要添加的map
     * @param name 名称
     */
    fun putRgbColor(
        red: Int,
        green: Int,
        blue: Int,
        map: HashMap<String, Int>,
        name: String
    ) {
        // Color.rgb sets alpha to 255 and packs the channels as 0xAARRGGBB. (255, 0, 0) stores
        // 0xFFFF0000, which is negative as an Int. An existing entry under name is replaced.
        map[name] = Color.rgb(red, green, blue)
    }

    /**
     * 日志拼装工具：为Spannable添加样式。
     *
     * @param style 样式标识符
     * @param spannableText Spannable文字
     * @param start 开始样式的字符位置
     * @param end 结束样式的字符位置
     * @param flag SPAN_EXCLUSIVE_EXCLUSIVE or SPAN_INCLUSIVE_EXCLUSIVE or SPAN_EXCLUSIVE_INCLUSIVE or SPAN_INCLUSIVE_INCLUSIVE
     */
    fun setStyleSpan(
        style: Int,
        spannableText: SpannableStringBuilder,
        start: Int,
        end: Int,
        flag: Int,
    ) {
        // start and end must lie within the text with start <= end. flag decides whether text
        // inserted at either edge takes on the style.
        spannableText.setSpan(StyleSpan(style), start, end, flag)
    }

    /**
     * 日志拼装工具：将日志内容与一个整数合并输出
     *
     * @param index 拼接在内容后的整数
     * @param message 日志内容
     * @param tag Tag
     */
    fun logWithIndex(
        index: Int,
        message: String,
        tag: String
    ) {
        // The index is appended directly after the message with no separator. ("pos=", 3) logs
        // "pos=3".
        Logger.log(
            tag,
            StringBuilder().append(message).append(index).toString()
        )
    }

    /**
     * 日志拼装工具：往map里面put两个值
     *
     * @param intOne 第一个数字
     * @param map 集合
     * @param keyOne 第一个键的名称
     * @param intTwo 第二个数字
     * @param keyTwo 第二个键的名称
     */
    fun putTwoInts(
        intOne: Int,
        map: HashMap<String, Int>,
        keyOne: String,
        intTwo: Int,
        keyTwo: String
    ) {
        // keyOne is written first, so if both keys are equal the map ends up holding intTwo.
        map[keyOne] = intOne
        map[keyTwo] = intTwo
    }

    /**
     * 日志拼装工具：将两个词语拼接输出
     *
     * @param wordOne 前一个词语
     * @param wordTwo 后一个词语
     * @param type Tag
     */
    fun logConcat(
        wordOne: String,
        wordTwo: String,
        type: String
    ) {
        // The two words are logged with no separator between them.
        Logger.log(
            type,
            StringBuilder().append(wordOne).append(wordTwo).toString()
        )
    }

    /**
     * 日志拼装工具：将p1-p3进行拼接
     *
     * @param p1 字符串1
     * @param p2 长整数
     * @param p3 字符串2
     */
    fun appendStringLongString(builder: StringBuilder, p1: String, p2: Long, p3: String) {
        // Nothing is returned, so the caller reads the result from its builder. ("t=", 10L, "ms")
        // appends "t=10ms".
        builder.append(p1)
        builder.append(p2)
        builder.append(p3)
    }

    /**
     * 日志拼装工具：将p1-p3进行拼接
     *
     * @param p1 字符串1
     * @param p2 字符串2
     * @param p3 字符串3
     */
    fun appendThreeStrings(builder: StringBuilder, p1: String, p2: String, p3: String) {
        // The three strings are added to the caller's builder in order, after its existing
        // content.
        builder.append(p1)
        builder.append(p2)
        builder.append(p3)
    }

    /**
     * 日志拼装工具：将p1-p4进行拼接
     *
     * @param p1 字符串1
     * @param p2 字符串2
     * @param p3 字符串3
     * @param p4 字符串4
     */
    fun appendAllStrings(
        builder: StringBuilder,
        p1: String,
        p2: String,
        p3: String,
        p4: String
    ) {
        // Like appendThreeStrings but with a fourth string, and again nothing is returned.
        builder.append(p1)
        builder.append(p2)
        builder.append(p3)
        builder.append(p4)
    }

    /**
     *日志拼装工具：往map里面放入两个数值
     *
     * @param map maps
     * @param stringOne 字符串1
     * @param integerOne 数值1
     * @param integerTwo 数值2
     * @param stringTwo 字符串2
     */
    fun putTwoValues(
        map: HashMap<String, Int?>,
        stringOne: String,
        integerOne: Int?,
        integerTwo: Int,
        stringTwo: String
    ) {
        // A null integerOne is stored as a null value, so the key is still present. If both keys
        // match, integerTwo replaces it.
        map[stringOne] = integerOne
        map[stringTwo] = integerTwo
    }

    /**
     * 日志拼装工具：用来拼接四个String
     *
     * @param p1 拼接的字符串1
     * @param p2 拼接的字符串2
     * @param p3 拼接的字符串3
     * @param p4 拼接的字符串4
     * @return 经过拼接的String
     */
    fun concatFourStrings(
        p1: String,
        p2: String,
        p3: String,
        p4: String
    ): String {
        // Gives the same result as concat4 for the same arguments.
        return StringBuilder().apply {
            append(p1)
            append(p2)
            append(p3)
            append(p4)
        }.toString()
    }

    /** The parts one after another, a null part as "null". */
    fun join(vararg parts: Any?): String = parts.joinToString("")

    fun joinAll(vararg parts: Any?): String = join(*parts)


    fun concat(vararg parts: Any?): String = join(*parts)

    fun concatWithDetail(vararg parts: Any?): String = join(*parts)

    // The helpers below are the ones the log lines call by these names; each joins its parts in
    // the order the call sites read.

    @JvmStatic
    fun concat(p1: Any?, p2: Any?): String = StringBuilder().append(p1).append(p2).toString()

    @JvmStatic
    fun concat(p1: Any?, p2: Any?, p3: Any?): String = StringBuilder().append(p1).append(p2).append(p3).toString()

    @JvmStatic
    fun concatWithDetail(p1: Any?, p2: Any?, p3: Any?): String = concat(p1, p2, p3)

    @JvmStatic
    fun join(p1: Any?, p2: Any?): String = concat(p1, p2)

    @JvmStatic
    fun join(p1: Any?, p2: Any?, p3: Any?, p4: Any?): String =
        StringBuilder().append(p1).append(p2).append(p3).append(p4).toString()

    @JvmStatic
    fun joinAll(p1: Any?, p2: Any?, p3: Any?, p4: Any?): String = join(p1, p2, p3, p4)

    /** p1, the code, p2 and p3: (404, "[", "]", "body") gives "[404]body". */
    @JvmStatic
    fun joinWithCode(code: Int, p1: String, p2: String, p3: String?): String = concatIntWithStrings(code, p1, p2, p3)

    @JvmStatic
    fun wrap(code: Int, p1: String, p2: String, p3: String?): String = joinWithCode(code, p1, p2, p3)

    /** p1, the index, p2 and the id. */
    @JvmStatic
    fun formatIndexed(index: Int, p1: String, p2: String, id: String?): String =
        StringBuilder(p1).append(index).append(p2).append(id).toString()

    /** A builder holding p1, the index, p2, the id and p3, for callers to append to. */
    @JvmStatic
    fun buildIndexed(index: Int, p1: String, p2: String, id: String?, p3: String): StringBuilder =
        StringBuilder(p1).append(index).append(p2).append(id).append(p3)

    @JvmStatic
    fun startLog(index: Int, p1: String, p2: String, id: String?, p3: String): StringBuilder = buildIndexed(index, p1, p2, id, p3)

    @JvmStatic
    fun startMessage(index: Int, p1: String, p2: String, id: String?, p3: String): StringBuilder = buildIndexed(index, p1, p2, id, p3)

    /** Appends the label, the value and the suffix to the caller's builder. */
    @JvmStatic
    fun appendLabeledLong(builder: StringBuilder, label: String, value: Long, suffix: String) {
        builder.append(label).append(value).append(suffix)
    }

    /** Appends the four parts to the caller's builder. */
    @JvmStatic
    fun appendFields(builder: StringBuilder, p1: String?, p2: String, p3: String?, p4: String) {
        builder.append(p1).append(p2).append(p3).append(p4)
    }

    /** The builder's whole content after the number and the suffix are appended. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Int, suffix: String): String = appendIntAndString(builder, value, suffix)

    @JvmStatic
    fun buildWithIntAndSuffix(builder: StringBuilder, value: Int, suffix: String): String = appendIntAndString(builder, value, suffix)

    /** The builder's whole content after the label and the number are appended. */
    @JvmStatic
    fun buildWithLabeledInt(builder: StringBuilder, label: String, value: Int): String = appendStringAndInt(builder, label, value)

    @JvmStatic
    fun appendIndexed(builder: StringBuilder, label: String, value: Int): String = appendStringAndInt(builder, label, value)
}
