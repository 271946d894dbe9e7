// Stands in for the Compose runtime's invalidApplier (j_2.b, internal there) and Updater.set with the composer handed
// in (e4_2.a: the updater made from the composer, then set).
package d1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object j_2 {
    fun b(): Nothing = throw IllegalStateException("Invalid applier")
}

object e4_2 {
    fun <N, V> a(composer: Composer, value: V, block: N.(V) -> Unit) = Updater<N>(composer).set(value, block)
}
