/*
 * Same toggle as ToggleExpandedAction: each invoke inverts the expanded state it holds.
 */
package invite

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ToggleExpandedStateAction(
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Writing a MutableState value makes Compose recompose the code that reads it.
        expanded.value = !isChecked(expanded)
    }
}
