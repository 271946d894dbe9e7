/*
 * A no-argument callback that passes the captured state's cardId to its handler.
 */
package app.squad4

import app.games.status.UpgradeCardUiState

internal class IconSelectAction(
    private val onSelected: (String) -> Unit,
    private val state: UpgradeCardUiState,
) : () -> Unit {
    override fun invoke() {
        onSelected(state.cardId)
    }
}
