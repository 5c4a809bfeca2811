/*
 * A suspend predicate that passes only values strictly above zero; zero and negatives return
 * false.
 */
package androidx.compose.animation.core

class m0_2 : suspend (Float) -> Boolean {
    override suspend fun invoke(value: Float): Boolean {
        return value > 0.0f
    }
}
