@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

/** The composer under the name lowered code reads it by, with its members under their short names. */
typealias u_2 = Composer

/** The value of a remembered slot (Composer.Empty when nothing is remembered yet). */
typealias i1_2 = Any

/** The composition locals in scope (currentCompositionLocalMap). */
typealias x1_2 = CompositionLocalMap

fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.N(parametersChanged: Int, shouldExecute: Boolean): Boolean = shouldExecute(shouldExecute, parametersChanged)
fun Composer.Q() = skipToGroupEnd()
fun Composer.K(): Any? = rememberedValue()
fun Composer.g0(value: Any?) = updateRememberedValue(value)
val Composer.S: Boolean get() = inserting
val Composer.T: Int get() = compoundKeyHash
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.Z() = startReusableNode()
fun <T> Composer.k(factory: () -> T) = createNode(factory)
fun Composer.j0() = useNode()
/** Ends a node (true) or a replace group (false). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.V(key: Int) = startReplaceGroup(key)
fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)

/** Runs [content] in this composer, as a lowered call of a composable does. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 1)
