/*
 * Holds one color choice and whether it is currently selected.
 */
package app.challenge5

import androidx.compose.ui.graphics.Color

data class ChallengeColorUi(
    val color: Color,
    val isSelected: Boolean = false,
)
