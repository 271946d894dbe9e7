/*
 * Derives a friendship status for a public id, looks up a friend's rank or entry across its
 * ranking lists, and converts a UserModel into a FriendModel. resolveRelationshipFromFriends
 * reduces friend models to their public ids and delegates to resolveRelationship. The ranking
 * lookups read the lists that mapToFriend fills from the user's rankings, tormeFen entries and
 * archives.
 */
package friends2

import app.competition.models.UserModel
import app.ui4.anyMatch
import app.user.FriendshipStatus
import friends.ChallengeStatus
import friends.FriendRequest
import leaderboard.mapping.RankingType

/**
 * Only Pending requests count, and the checks are ordered Added, then Requested, then Invited, so
 * an id that is both a friend and sender of a pending request yields Added.
 */
fun resolveRelationship(
    publicId: String,
    friendIds: List<String>,
    sendingRequests: List<FriendRequest>,
    receiveRequests: List<FriendRequest>
): FriendshipStatus {
    val isFriend = friendIds.any { it == publicId }
    val isRequested =
        sendingRequests.filter { it.status == ChallengeStatus.Pending }.any { it.info.publicId == publicId }
    val isInvited =
        receiveRequests.filter { it.status == ChallengeStatus.Pending }.any { it.info.publicId == publicId }
    return when {
        isFriend -> FriendshipStatus.Added
        isRequested -> FriendshipStatus.Requested
        isInvited -> FriendshipStatus.Invited
        else -> FriendshipStatus.NotAdded
    }
}

fun resolveRelationshipFromFriends(
    publicId: String,
    friends: List<FriendModel>,
    sendingRequests: List<FriendRequest>,
    receiveRequests: List<FriendRequest>
): FriendshipStatus {
    return resolveRelationship(publicId, friends.map { it.publicId }, sendingRequests, receiveRequests)
}


/**
 * Takes the first match, searching ranking, then rankingsArchives, then leaderboardArchives, then
 * dranoVioRanking, which is matched on challengeId instead of rankingId; returns null when no list
 * holds the id.
 */
fun FriendModel.getRankingScore(rankingId: String): Int? {
    return ranking.firstOrNull { it.rankingId == rankingId }?.rank
        ?: rankingsArchives.firstOrNull { it.rankingId == rankingId }?.rank
        ?: leaderboardArchives.firstOrNull { it.rankingId == rankingId }?.rank
        ?: dranoVioRanking.firstOrNull { it.challengeId == rankingId }?.rank
}

/**
 * Looks only in ranking and leaderboardArchives, so an id found only in rankingsArchives gives
 * false here even though getRankingScore returns its rank.
 */
fun FriendModel.hasLeaderboardEntry(leaderboardId: String): Boolean {
    return ranking.anyMatch { it.rankingId == leaderboardId } ||
        leaderboardArchives.anyMatch { it.rankingId == leaderboardId }
}

fun FriendModel.hasChallengeEntry(challengeId: String): Boolean {
    return dranoVioRanking.anyMatch { it.challengeId == challengeId }
}

/**
 * Each FriendRankingModel receives the user's overall bankroll, not a per-ranking value, and every
 * leaderboard archive is typed RankingType.Leaderboard. A null avatar2d or league division icon
 * becomes an empty string, and isClub is true only when a club subscription with a non-null serial
 * exists.
 */
fun UserModel.mapToFriend(): FriendModel {
    return FriendModel(
        publicId = publicId,
        name = name,
        bankroll = bankroll,
        xp = xp,
        winRate = winRate,
        betsCount = betsCount,
        referredCount = referringCount,
        avatar2d = avatar2d ?: "",
        leagueId = league.validCompetitionLeagueId,
        ranking = rankings.map { personnal ->
            FriendRankingModel(
                rankingId = personnal.rankingId,
                rankingType = personnal.rankingType,
                bankroll = bankroll,
                point = personnal.points,
                rank = personnal.rank,
                lastRank = personnal.lastRank,
            )
        },

        dranoVioRanking = tormeFen.map { personnal ->
            FriendDranoVioRankingModel(
                personnal.rankingId,
                rank = personnal.rank
            )
        },

        rankingsArchives = rankingsArchives.map { archive ->
            FriendRankingArchiveModel(
                rankingId = archive.rankingId,
                rankingType = archive.rankingType,
                rank = archive.rank,
                coins = archive.coins,
                points = archive.points
            )
        },

        leaderboardArchives = leaderboardRankingsArchives.map { archive ->
            FriendRankingArchiveModel(
                rankingId = archive.rankingId,
                rankingType = RankingType.Leaderboard,
                rank = archive.rank,
                coins = archive.coins,
                points = archive.points
            )
        },

        diamonds = diamonds,
        cardsRarity = newCards.map { it.card.rarity },
        hasTelsaTo = telsaTo,
        squadIds = this.squads.map { it.publicId } + this.publicSquads.map {
            // Squad ids are concatenated without removing duplicates, so an id in both squads and
            // publicSquads appears twice.
            it.publicId
        },
        leagueDivisionIcon = this.periodCompetitionLeague?.division?.icon?.medium ?: "",
        isClub = this.clubSubscription?.serial != null,
        frameType = this.avatarFrameType,
    )
}
