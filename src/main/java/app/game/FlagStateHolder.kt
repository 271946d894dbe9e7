package app.game

import kotlinx.coroutines.flow.MutableStateFlow

class FlagStateHolder {

    val flagState = MutableStateFlow(false)

    /**
     * Starts false; callers can set it through this backing flow.
     */
    val flagFlow: MutableStateFlow<Boolean>
        get() = flagState
}
