/*
 * Builds a full profile refresh from the foreground query, overwriting thirteen fields of the user
 * state in one copy. It needs the owning repository to reach its period-league mapper.
 */
package account.sync

import app.competition.models.ClubSubscription
import app.competition.models.UserFlags
import app.competition.models.UserModel
import app.competition.models.toPersonnalRanking
import app.graphql.UserForegroundAndroidQuery
import app.leaderboard4.mapTier
import app.util.orFalse

class UserProfileMapper(
    private val userMe: UserForegroundAndroidQuery.UserMe,
    private val repository: UserDataRepository
) : (UserModel) -> UserModel {

    override fun invoke(state: UserModel): UserModel {
        // periodLeague stays null when periodCompetitionInfos or its league is absent; otherwise
        // the fragment goes through the repository's mapper.
        val periodLeague = userMe.periodCompetitionInfos?.userPeriodCompetitionLeague?.let {
            repository.userPeriodCompetitionLeagueMapper.mapFragment(it)
        }
        // orFalse turns the nullable flag chain into the plain Boolean passed to UserFlags.
        val isUsingNewCoreMechanics = userMe.flags?.isUsingNewCoreMechanics.orFalse()
        // Fields not listed here, such as name, phone, assets and newCards, keep their current
        // values.
        return state.copy(
            bankroll = userMe.bankroll,
            diamonds = userMe.diamonds,
            weekDiamondDays = userMe.weekDiamondDays,
            weekDiamondDaysUnlocked = userMe.weekDiamondDaysUnlocked,
            diamondsLocked = userMe.diamondsLocked,
            canClaimSelmeNix = userMe.canClaimSelmeNix,
            canClaimSelmeNixAds = userMe.canClaimSelmeNixAds,
            rankings = userMe.rankings.mapNotNull { it.ranking.toPersonnalRanking() },
            periodCompetitionLeague = periodLeague,
            competitionInfos = userMe.competitionInfos?.hasPastPeriodRewardsToClaim,
            flags = UserFlags(isUsingNewCoreMechanics),
            clubSubscription = userMe.clubSubscription?.let {
                // Only serial and startedAt are copied; a missing subscription leaves
                // clubSubscription null.
                ClubSubscription(
                    serial = it.serial,
                    startedAt = it.startedAt
                )
            },
            avatarFrameType = mapTier(userMe.avatarFrame)
        )
    }
}
