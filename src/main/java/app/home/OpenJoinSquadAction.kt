/*
 * Implements OpenJoinSquadFromSquads by calling onOpenJoinSquad with no arguments.
 */
package app.home

import com.selmenix.squad.navigation.OpenJoinSquadFromSquads

class OpenJoinSquadAction(
    private val onOpenJoinSquad: () -> Unit,
) : OpenJoinSquadFromSquads {
    override fun invoke() {
        onOpenJoinSquad()
    }
}
