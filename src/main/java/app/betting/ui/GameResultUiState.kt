/*
 * Pairs a result's display text with the color used to draw it.
 */
package app.betting.ui

import app.graphics.paint.Color2

data class GameResultUiState(
	val result: String,
	val color: Color2,
)
