/*
 * Keeps a visibility flag, initially false, and a last-seen squad list, initially empty, as state
 * flows written by plain setters.
 */
package app.game

import kotlinx.coroutines.flow.MutableStateFlow
import lastmessage.ChallengeItem

class FlagStateHolder {

    val flagState = MutableStateFlow(false)

    val flagFlow: MutableStateFlow<Boolean>
        get() = flagState

    /** The squads whose messages were seen last (HomeViewModel marks them). */
    val seenSquads = MutableStateFlow<List<ChallengeItem>>(emptyList())

    fun setDotVisible(visible: Boolean) {
        flagState.value = visible
    }

    /**
     * An equal list is not re-emitted, since a state flow compares values by equality.
     */
    fun setSeenSquads(squads: List<ChallengeItem>) {
        seenSquads.value = squads
    }
}
