// Stands in for the Compose runtime's Composer (and its implementation, p_2): the real type, with the short names its
// callers use for the composer's members.
@file:OptIn(InternalComposeApi::class)

package d1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias m_2 = Composer
typealias p_2 = Composer

val Composer.a: Applier<*> get() = applier
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
val Composer.Companion.a_2 get() = ComposerEmpty

fun Composer.a(value: Boolean): Boolean = changed(value)
fun Composer.c(value: Int): Boolean = changed(value)
fun Composer.H(value: Any?): Boolean = changed(value)
fun Composer.w(value: Any?): Boolean = changedInstance(value)
fun Composer.h(): Boolean = skipping
fun Composer.B() = skipToGroupEnd()
fun Composer.D() = skipToGroupEnd()
fun Composer.t(key: Int) = startReplaceableGroup(key)
fun Composer.G() = endReplaceableGroup()
fun Composer.T(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.g(key: Int): Composer = startRestartGroup(key)
fun Composer.X(): RestartScope? = endRestartGroup()?.let(::RestartScope)
fun Composer.u(): Any? = rememberedValue()
fun Composer.n(value: Any?) = updateRememberedValue(value)
fun Composer.z() = startReusableNode()
fun <T> Composer.A(factory: () -> T) = createNode(factory)
fun Composer.m() = useNode()
fun Composer.O(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.I(local: CompositionLocal<T>): T = consume(local)

// Composer.Empty (a), the value rememberedValue gives before anything is remembered.
object ComposerEmpty {
    val a: Any = Composer.Empty
}

// The scope that endRestartGroup hands back: setting its block (d) registers it for recomposition.
class RestartScope(private val scope: ScopeUpdateScope) {
    var d: ((Composer, Int) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) scope.updateScope(value)
        }
}
