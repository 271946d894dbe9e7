/*
 * UI data for a partnership badge with icon, title and color.
 */
package app.betting.ui

import app.graphics.paint.Color2
import app.graphics.paint.Default
import lastmessage.UiColor

data class GamePartnerShip(
	val iconUrl: String,
	val title: String,
	val iconPositionIsLeft: Boolean,
	val color: UiColor,
) {
	/**
	 * Blank placeholder: empty strings, icon not on the left, default solid color.
	 */
	constructor() : this(
		iconUrl = "",
		title = "",
		iconPositionIsLeft = false,
		color = UiColor.Solid(Color2.Default),
	)
}
