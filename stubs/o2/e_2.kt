// Stands in for Compose's StringResources_androidKt: stringResource(id) called with the composer handed in.
package o2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object e_2 {
    private val read: @Composable (Int) -> String = { stringResource(it) }

    @Composable
    fun b(id: Int): String = stringResource(id)

    @Suppress("UNCHECKED_CAST")
    fun b(id: Int, composer: Composer): String = (read as (Int, Composer, Int) -> String)(id, composer, 0)
}
