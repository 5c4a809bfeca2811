/*
 * Holds one fixed, ordered list of ten language code strings, built once when the class loads.
 */
package com.android.now.tellato.utils;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SupportedLanguages {

    public static final List<String> languageCodes =
            CollectionsKt.listOf(
                    "en", "in", "pt", "es", "th", "vi", "ja", "ko", "zh_hans", "zh_hant");
}
