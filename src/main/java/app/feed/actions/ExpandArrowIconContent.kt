package app.feed.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExpandArrowIconContent(
    modifier: Modifier,
    onClick: () -> Unit,
    expanded: Boolean,

    ) {
    // Passes every argument unchanged to ShareButton and adds no behaviour.
    ShareButton(
        modifier = modifier,
        onClick = onClick,
        expanded = expanded,
    )
}
