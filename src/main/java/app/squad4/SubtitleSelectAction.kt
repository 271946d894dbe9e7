/*
 * Wraps a handler so that calling it with no arguments sends state.cardId.
 */
package app.squad4

import app.games.status.UpgradeCardUiState

internal class SubtitleSelectAction(
    private val onSelected: (String) -> Unit,
    private val state: UpgradeCardUiState,
) : () -> Unit {
    override fun invoke() {
        onSelected(state.cardId)
    }
}
