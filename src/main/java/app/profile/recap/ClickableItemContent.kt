/*
 * Lazy-list item that shows the recap banner across the full width below a 20 dp gap, forwarding
 * the constructor's click handler as the banner's call-to-action callback.
 */
package app.profile.recap

import ui.autosize.SpacerHeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ClickableItemContent(private val onClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // Top gap that separates the banner from the item above it.
            SpacerHeight(height = 20.dp)
            RecapBanner(
                modifier = Modifier.fillMaxWidth(),
                onClickCta = onClick
            )
        }
    }

}
