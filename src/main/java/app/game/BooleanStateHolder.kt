/*
 * Holds one boolean flag, starting false, exposed as a mutable state flow.
 */
package app.game

import kotlinx.coroutines.flow.MutableStateFlow

class BooleanStateHolder {

    private val flagState = MutableStateFlow(false)

    val enabledFlow: MutableStateFlow<Boolean>
        get() = flagState
}
