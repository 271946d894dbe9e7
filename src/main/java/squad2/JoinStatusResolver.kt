/*
 * Derives a join status for the squad found by public id in the repository's current combined
 * squad list. Moderators and unknown ids get Unknown. Otherwise, a recent leave from a squad in
 * the same category decides the status first, then a ban, then whether the user has left this
 * squad.
 */
package squad2

import account.sync.UserSync
import app.squad.model.UserPublicSquad
import app.squads.SquadsRepository
import h90.h_2

class JoinStatusResolver(
    private val squadManager: SquadsRepository,
    private val userManager: UserSync,
) {
    fun getJoinStatus(publicId: String): JoinStatus {
        if (userManager.getUser().isModerator) {
            return JoinStatus.Unknown
        }

        val squad = squadManager.combinedSquadsFlow.value.find { it.squad.publicId == publicId }
            ?: return JoinStatus.Unknown

        val category = squad.squadCategoryId
        // Looks at the most recently left squad of the same category; without one the flag is false.
        val rejoinFrozen = squadManager.combinedSquadsFlow.value
            .filter { it.squadCategoryId == category && it.leftAt != null }
            .sortedWith(ReverseKeyComparator<UserPublicSquad>()).firstOrNull()
            ?.let {
                // A null anywhere in this chain also counts as frozen.
                it.leftAt?.let(::h_2)?.S(20L)
                    ?.F(h_2.K())
                    ?: true
            } ?: false

        // Order matters here: a frozen category wins over a ban, and a banned squad never reaches
        // PossibleToEnter.
        return when {
            rejoinFrozen -> JoinStatus.AlreadyRegisterInOtherSquad
            squad.bannedAt != null -> JoinStatus.Banned
            squad.leftAt == null -> JoinStatus.PossibleToEnter
            else -> JoinStatus.Unknown
        }
    }
}
