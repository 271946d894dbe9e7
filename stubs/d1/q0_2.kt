// Stands in for the Compose runtime's EffectsKt: LaunchedEffect(key, block) (d), called in composition or with the
// composer handed in.
package d1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object q0_2 {
    @Composable
    fun d(key: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key, block)

    private val effect: @Composable (Any?, suspend CoroutineScope.() -> Unit) -> Unit = { k, b -> LaunchedEffect(k, b) }

    @Suppress("UNCHECKED_CAST")
    fun d(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
        (effect as (Any?, suspend CoroutineScope.() -> Unit, Composer, Int) -> Unit)(key, block, composer, 0)
}
