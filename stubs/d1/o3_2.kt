// Stands in for the Compose runtime's state names: State (z3_2), MutableState (p1_2), mutableStateOf (o3_2.g),
// collectAsState called with the composer handed in (o3_2.b), ProvidableCompositionLocal (a4_2; called as a factory
// with its one argument, the default, it is staticCompositionLocalOf: an extension, so that it wins over the abstract
// class's constructor inside the objects that call it),
// Applier (f_2), invalidApplier (j_2.b), SkippableUpdater (b3_2) and Updater.set (e4_2.a).
package d1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.StateFlow

typealias z3_2<T> = State<T>
typealias p1_2<T> = MutableState<T>
typealias a4_2<T> = ProvidableCompositionLocal<T>
@Suppress("UnusedReceiverParameter")
fun <T> Any.a4_2(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
typealias f_2<N> = Applier<N>

fun <T> b3_2(composer: Composer): SkippableUpdater<T> = SkippableUpdater(composer)

object o3_2 {
    private val collect: @Composable (StateFlow<Any?>) -> State<Any?> = { it.collectAsState() }

    fun <T> g(value: T): MutableState<T> = mutableStateOf(value)

    @Suppress("UNCHECKED_CAST")
    fun <T> b(flow: StateFlow<T>, composer: Composer): State<T> =
        (collect as (StateFlow<Any?>, Composer, Int) -> State<Any?>)(flow, composer, 0) as State<T>
}

object j_2 {
    fun b(): Nothing = throw IllegalStateException("Invalid applier")
}

object e4_2 {
    fun <N, V> a(composer: Composer, value: V, block: N.(V) -> Unit) = Updater<N>(composer).set(value, block)
}
