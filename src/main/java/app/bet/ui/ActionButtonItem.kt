/*
 * Fills the lazy list row's width with ActionButton and passes the click callback to it unchanged.
 */
package app.bet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.ActionButtonItem(
    onClick: () -> Unit,
) {
    ActionButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
    )
}
