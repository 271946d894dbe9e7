/*
 * UI values for a potential profit line, where the stake and icon may be absent.
 */
package app.betting.ui

data class GamePotentialProfitUi(
	val stake: String?,
	val icon: Int?,
	val profit: String,
	val showDescription: Boolean,
)
