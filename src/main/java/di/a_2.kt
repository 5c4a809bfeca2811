package di

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Gson's TypeToken under its obfuscated name; a_2(type) is TypeToken.get, b is its type. */
typealias a_2<T> = TypeToken<T>

@Suppress("UNCHECKED_CAST")
fun <T> a_2(type: Any): TypeToken<T> = TypeToken.get(type as Type) as TypeToken<T>

val TypeToken<*>.b: Type get() = type
