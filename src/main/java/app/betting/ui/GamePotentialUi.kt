/*
 * Groups a title, possible league points and an optional profit breakdown for display.
 */
package app.betting.ui

data class GamePotentialUi(
	val title: String,
	val potentialLeaguePoints: Int,
	val potentialProfit: GamePotentialProfitUi?,
)
