/*
 * Turns one API Friend into a FriendModel. Absent strings become empty, and a null telsaTo counts
 * as false. Squad ids are the private squads followed by the public ones, with no duplicates
 * removed. Rankings and both archive lists are mapped one for one, each converting its ranking
 * type through toLeaderboardType.
 */
package app.contacts

import app.graphql2.Friend
import app.leaderboard4.mapTier
import friends2.FriendDranoVioRankingModel
import friends2.FriendModel
import friends2.FriendRankingArchiveModel
import friends2.FriendRankingModel
import leaderboard.mapping.toLeaderboardType

/** Handed to FriendsRepository2 by the app component; maps the server's friends to [FriendModel]. */
class FriendModelSource {

    /** Absent avatar, league or division logo become empty strings; a club subscription means club. */
    fun fromGraphQL(friend: Friend): FriendModel = FriendModel(
        publicId = friend.publicId,
        name = friend.name,
        bankroll = friend.bankroll,
        xp = friend.xp,
        winRate = friend.winRate,
        betsCount = friend.betsCount,
        referredCount = friend.referredCount,
        avatar2d = friend.avatar2d.orEmpty(),
        leagueId = friend.league?.id.orEmpty(),
        ranking = friend.rankings.map {
            // Coins are widened to Long and stay null when absent. Points, rank and lastRank are
            // copied as given.
            FriendRankingModel(it.rankingId, it.rankingType.toLeaderboardType(), it.coins?.toLong(), it.points, it.rank, it.lastRank)
        },
        dranoVioRanking = friend.dranoVioRankings.map { FriendDranoVioRankingModel(it.dranoVioId, it.rank) },
        rankingsArchives = friend.rankingsArchives.map {
            // Ranking archives carry coins but no points, so the last slot of the shared archive
            // model is null.
            FriendRankingArchiveModel(it.rankingId, it.rankingType.toLeaderboardType(), it.rank, it.coins, null)
        },
        leaderboardArchives = friend.leaderboardRankingsArchives.map {
            // Leaderboard archives carry points instead, so the coins slot is null here.
            FriendRankingArchiveModel(it.rankingId, it.rankingType.toLeaderboardType(), it.rank, null, it.points)
        },
        diamonds = friend.diamonds,
        cardsRarity = friend.newCards.map { it.level },
        hasTelsaTo = friend.telsaTo == true,
        squadIds = friend.squads.map { it.publicId } + friend.publicSquads.map { it.squad.publicId },
        leagueDivisionIcon = friend.periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision?.logo?.medium.orEmpty(),
        isClub = friend.clubSubscription != null,
        frameType = mapTier(friend.avatarFrame),
    )
}
