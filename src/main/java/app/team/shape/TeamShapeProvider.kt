package app.team.shape

import app.challenge3.MatchResult2 as MatchResult
import app.ui.card.PathShape
import kotlin.NoWhenBranchMatchedException

/**
 * Returns the card shape for the given team, chosen by its position in the enum.
 */
fun getShapeForTeam(team: MatchResult): PathShape {
    // Depends on MatchResult declaration order; reordering changes shapes, and a fourth entry
    // throws.
    return when (team.ordinal) {
        0 -> PrimaryTeamShape
        1 -> SecondaryTeamShape
        2 -> MirroredTeamShape
        else -> throw NoWhenBranchMatchedException()
    }
}
