/*
 * A parameterless callback that forwards the cardId of the UpgradeCardUiState it holds.
 */
package app.squad4

import app.games.status.UpgradeCardUiState

internal class TitleSelectAction(
    private val onSelected: (String) -> Unit,
    private val state: UpgradeCardUiState,
) : () -> Unit {
    override fun invoke() {
        onSelected(state.cardId)
    }
}
