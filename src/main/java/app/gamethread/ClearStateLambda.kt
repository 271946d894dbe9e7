/*
 * Clears the held dialog state by writing null into it each time it is invoked.
 */
package app.gamethread

import androidx.compose.runtime.MutableState
import ui.models.ThreadDialogUi

class ClearStateLambda(
    private val stateHolder: MutableState<ThreadDialogUi?>
) : Function0<Unit> {
    override fun invoke() {
        stateHolder.value = null
    }
}
