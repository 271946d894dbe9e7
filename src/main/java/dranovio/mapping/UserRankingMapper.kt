/*
 * Maps one GraphQL ranking entry into a ranking domain object with a lightweight user, replacing
 * nullable points, betsWon and betsLost with 0 while rank, coins, lastRank and dates are copied as
 * they are.
 */
package dranovio.mapping

import app.graphql2.DranoVioUserRanking
import app.subscription.model.TierMapper.toTier
import app.util.orFalse
import telnovan.DranoVioUserLightDomain
import telnovan.DranoVioUserRankingDomain

class UserRankingMapper {
    fun toUserRanking(
        dranoVioDetails: DranoVioUserRanking,
    ) = DranoVioUserRankingDomain(
        user = dranoVioDetails.user.let {
            // A missing avatar or league logo becomes an empty string and a null telsaTo counts as
            // false, while isClub only checks that a club subscription object is present, not its
            // contents.
            DranoVioUserLightDomain(
                id = it.publicId,
                name = it.name,
                avatar = it.avatar2d ?: "",
                league = it.periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision?.logo?.small ?: "",
                hasTelsato = it.telsaTo.orFalse(),
                isClub = it.clubSubscription != null,
                frameAvatar = it.avatarFrame.toTier(),
            )
        },
        rank = dranoVioDetails.rank,
        points = dranoVioDetails.points ?: 0,
        coins = dranoVioDetails.coins,
        betsWon = dranoVioDetails.betsWon ?: 0,
        betsLost = dranoVioDetails.betsLost ?: 0,
        lastRank = dranoVioDetails.lastRank,
        createdAt = dranoVioDetails.createdAt,
        updatedAt = dranoVioDetails.updatedAt,
    )
}
