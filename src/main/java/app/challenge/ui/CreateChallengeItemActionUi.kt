/*
 * Immutable background, label and clickability for an item's action, with no defaults.
 */
package app.challenge.ui

import androidx.compose.ui.graphics.Color

data class CreateChallengeItemActionUi(
	val background: Color,
	val text: String,
	val isClickable: Boolean
)
