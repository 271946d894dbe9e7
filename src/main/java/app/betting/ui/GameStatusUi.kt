/*
 * A status label with its background and text colors for display.
 */
package app.betting.ui

import app.graphics.paint.Color2

data class GameStatusUi(
	val status: String,
	val backgroundColor: Color2,
	val textColor: Color2,
)
