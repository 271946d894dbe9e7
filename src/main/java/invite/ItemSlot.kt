/*
 * Holds composable content and draws it when called for a lazy list item.
 */
package invite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ItemSlot(
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) { content() }
    }
}
