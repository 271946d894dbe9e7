/*
 * Adapts a BonusLevel callback into a no-argument action that, when invoked, passes the held
 * state's levelType to it.
 */
package app.weltavik

import app.boost.BonusLevel

internal class ClickInvoker(
    val onClick: (BonusLevel) -> Unit,
    val state: GameWeltaVikBtnUiState
): () -> Unit {
    override fun invoke() {
        onClick(state.levelType)
    }
}
