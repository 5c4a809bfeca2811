package com.google.gson

import com.google.gson.reflect.TypeToken

/** Gson under its obfuscated name; b is fromJson by TypeToken, e is toJson. */
typealias g_2 = Gson

fun <T> Gson.b(json: String?, typeOfT: TypeToken<T>): T = fromJson(json, typeOfT)

fun Gson.e(src: Any?): String = toJson(src)
