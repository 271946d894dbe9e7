/*
 * Callback that flips a shared expanded state each time it is invoked.
 */
package invite

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Stores the opposite of what isChecked returns for this state.
        expanded.value = !isChecked(expanded)
    }
}
