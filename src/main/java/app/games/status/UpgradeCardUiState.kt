/*
 * Immutable pair of card id and name, with data-class equality and copy.
 */
package app.games.status

data class UpgradeCardUiState(
    val cardId: String,
    val cardName: String
)
