/*
 * Draws a lazy-list item that shows the terms text in an 80dp-tall box and forwards its click to
 * onActionClick. The box fills the available size before the height is set.
 */
package app.rewards4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height

class ActionItemContent(
    private val onActionClick: () -> Unit
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxSize().height(80.dp),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            // Modifier.align overrides the box's TopStart alignment, so the terms text is centred
            // in the row.
            app.rewards4.TermsText(
                Modifier.align(androidx.compose.ui.Alignment.Center),
                onActionClick
            )
        }
    }
}
