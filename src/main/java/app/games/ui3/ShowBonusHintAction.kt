/*
 * Sets the shared flag to true when invoked, serving as a click action.
 */
package app.games.ui3

import androidx.compose.runtime.MutableState

class ShowBonusHintAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
