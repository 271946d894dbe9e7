/*
 * Fetches challenges and user rankings through a GraphQL client and turns each response into app
 * models. Each method sends one operation and transforms only the success value with Result.map,
 * so a failed request comes back unchanged as a failed Result. The archive query and the page
 * query map their users into UserRankingLight with the same defaults. Only the page query is
 * reordered, by ascending rank, before mapping.
 */
package app.leaderboard3

import api.FlowCancelledException
import api.GraphQlClient
import app.challenge.mapping.GetLeaderboardMapper
import app.friends.model.Challenge
import app.friends.model.UserRankingArchiveModel
import app.friends.model.UserRankingLight
import app.friends.model.UserRankingModel
import app.graphql.ChallengesAndroidQuery
import app.graphql.JoinChallengeAndroidMutation
import app.graphql.RankingAndroidQuery
import app.graphql.RankingArchiveAndroidQuery
import app.inputs.RankingType
import app.leaderboard4.mapTier
import app.leaderboard5.RewardPlaceholder
import leaderboard.mapping.toLeaderboardType

class LeaderboardFetcher(
    private val remoteRepository: GraphQlClient,
    private val rankingMapper: RewardPlaceholder,
    private val getLeaderboardMapper: GetLeaderboardMapper,
) {

    /**
     * A null challenges list gives an empty list. Null entries and entries without a challenge are
     * dropped before getLeaderboardMapper converts the rest, so the result can be shorter than the
     * server list.
     */
    suspend fun fetchLeaderboard(): Result<List<Challenge>> {
        return remoteRepository
            .fetchOperation(ChallengesAndroidQuery())
            .map { data ->
                data.challenges
                    ?.mapNotNull { it?.challenge }
                    ?.map { getLeaderboardMapper.toModel(it) } ?: emptyList()
            }
    }

    /**
     * Returns one archive model per userRankingsArchive entry, in the order the server sent them.
     * Unlike fetchRankingPage, this method does no sorting.
     */
    suspend fun fetchRankings(
        id: String,
        rankingType: RankingType,
    ): Result<List<UserRankingArchiveModel>> {
        return remoteRepository
            .fetchOperation(RankingArchiveAndroidQuery(rankingType, id))
            .map { data ->
                data.userRankingsArchive.map {
                    // A missing avatar2d becomes an empty string and a missing telsaTo counts as
                    // false. isClub is true whenever any subscription object is present.
                    UserRankingArchiveModel(
                        rankingId = it.rankingId,
                        rankingType = it.rankingType.toLeaderboardType(),
                        rank = it.rank,
                        coins = it.coins,
                        points = it.points,
                        user =
                            it.user.rankingUserListDetail.let { user ->
                                UserRankingLight(
                                    name = user.name,
                                    publicId = user.publicId,
                                    avatar2d = user.avatar2d.orEmpty(),
                                    hasTelsaTo = user.telsaTo ?: false,
                                    frameType = mapTier(user.avatarFrame),
                                    isClub = user.clubSubscription != null,
                                )
                            },
                        betsWon = it.betsWon,
                        betsLost = it.betsLost,
                    )
                }
            }
    }

    /**
     * limit and start are passed to the query unchanged, so paging is done by the server. The page
     * that comes back is then sorted locally by rank.
     */
    suspend fun fetchRankingPage(
        id: String,
        rankingType: RankingType,
        limit: Int,
        start: Int,
    ): Result<List<UserRankingModel>> {
        return remoteRepository
            .fetchOperation(
                RankingAndroidQuery(
                    id = id,
                    type = rankingType,
                    limit = limit,
                    start = start,
                ),
            ).map { data ->
                data.userRankings
                    .sortedWith(RankComparator())
                    .map {
                        // This user mapping is written out again in fetchRankings, so any change
                        // to its defaults must be made in both places.
                        UserRankingModel(
                            rankingId = it.rankingId,
                            rankingType = it.rankingType.toLeaderboardType(),
                            coin = it.coins,
                            point = it.points,
                            rank = it.rank,
                            lastRank = it.lastRank,
                            user =
                                it.user.rankingUserListDetail.let { user ->
                                    UserRankingLight(
                                        name = user.name,
                                        publicId = user.publicId,
                                        avatar2d = user.avatar2d.orEmpty(),
                                        hasTelsaTo = user.telsaTo ?: false,
                                        frameType = mapTier(user.avatarFrame),
                                        isClub = user.clubSubscription != null,
                                    )
                                },
                        )
                    }
            }
    }

    /**
     * The join mutation goes through fetchQuery, not fetchOperation. If the response has no
     * challengeJoin or no challenge, FlowCancelledException.instance is thrown inside Result.map.
     * Kotlin's map rethrows exceptions from its transform instead of wrapping them, so the caller
     * gets the exception rather than a failed Result.
     */
    suspend fun fetchRanking(id: String): Result<Challenge> {
        return remoteRepository
            .fetchQuery(JoinChallengeAndroidMutation(id))
            .map { data ->
                data.challengeJoin?.challenge?.let { getLeaderboardMapper.toModel(it) }
                    ?: throw FlowCancelledException.instance
            }
    }

    /**
     * Orders ranking entries by rank alone. sortedWith is stable, so entries with the same rank
     * keep the server's order. For example, ranks 3, 1, 3 become 1, 3, 3, and the two 3s stay in
     * their original order.
     */
    private class RankComparator : Comparator<RankingAndroidQuery.UserRanking> {
        override fun compare(
            first: RankingAndroidQuery.UserRanking,
            second: RankingAndroidQuery.UserRanking,
        ): Int {
            // Ascending order, so the smallest rank number (first place) comes first.
            return first.rank.compareTo(second.rank)
        }
    }
}
