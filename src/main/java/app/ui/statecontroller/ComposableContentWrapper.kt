/*
 * Captures a dialog's three texts, label, colour key and two click callbacks, and renders
 * DialogContent with them when invoked as a composable.
 */
package app.ui.statecontroller

import androidx.compose.runtime.Composable
import app.graphics.paint.Color2

internal class ComposableContentWrapper(
    private val key: Long,
    private val primaryText: String,
    private val secondaryText: String,
    private val tertiaryText: String,
    private val onPrimaryClick: () -> Unit,
    private val label: String,
    private val onSecondaryClick: () -> Unit
) {

    @Composable
    operator fun invoke() = DialogContent(
        color = Color2(key),
        primaryText = primaryText,
        secondaryText = secondaryText,
        tertiaryText = tertiaryText,
        onPrimaryClick = onPrimaryClick,
        label = label,
        onSecondaryClick = onSecondaryClick
    )
}
