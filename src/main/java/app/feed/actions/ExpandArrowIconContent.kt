/*
 * Renders the PostActions share button with the given modifier and click handler, enabling it only
 * while expanded is true.
 */
package app.feed.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun ExpandArrowIconContent(
    modifier: Modifier,
    onClick: () -> Unit,
    expanded: Boolean,

    ) {
    PostActions.ShareButton(
        0, 0, currentComposer,
        modifier = modifier,
        onClick = onClick,
        enabled = expanded,
    )
}
