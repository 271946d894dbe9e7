/*
 * Fills a lazy list with one full-width clickable row per moderation menu item, and each click is
 * routed through onAction for that item.
 */
package moderation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed3.FeedModerationUi
import app.ui.status.ResultScreen

/**
 * Because it is a function of LazyListScope, an instance can be passed directly where lazy list
 * content is expected.
 */
class ModerationListBuilder(
    private val state: FeedModerationUi,
    private val onAction: (MenuAction) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val items = state.items
        scope.items(items) { item ->
            if (item.action == MenuAction.CLOSE) {
                Spacer(modifier = Modifier.height(8.dp))
            }

            ResultScreen.showResult(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = SelectedItemLambda(onAction, item)
                    ),
                profileButton = item.button
            )
        }
    }
}
