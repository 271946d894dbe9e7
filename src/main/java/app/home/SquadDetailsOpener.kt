/*
 * Adapts a squad-details lambda to OpenSquadDetailsFromSquads, forwarding the squad id and the
 * nullable screen type unchanged, null included.
 */
package app.home

import com.selmenix.squad.detail.SquadDetailScreenType
import com.selmenix.squad.navigation.OpenSquadDetailsFromSquads

class SquadDetailsOpener(
    val onOpenSquadDetails: (String, SquadDetailScreenType?) -> Unit,
) : OpenSquadDetailsFromSquads {
    override fun invoke(squadId: String, type: SquadDetailScreenType?) =
        onOpenSquadDetails(squadId, type)
}
