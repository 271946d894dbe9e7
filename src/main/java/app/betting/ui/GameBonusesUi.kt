/*
 * Pairs a bonus caption with the images shown for the bonuses.
 */
package app.betting.ui

data class GameBonusesUi(
    val text: String,
    val bonuses: List<ImageSource>
)
