/*
 * Function object that stores each received name into the given MutableState.
 */
package app.profile

import androidx.compose.runtime.MutableState

internal class NameChangeHandler(val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(name: String) {
        state.value = name
    }
}
