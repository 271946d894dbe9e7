package app.leaderboard

import api.GraphQlClient
import app.friends.model.Challenge
import app.graphql.UserRankingPointsAndroidQuery

class PlayerRankFinder(
    private val remoteRepository: GraphQlClient
) {

    /**
     * Takes the last reward of the challenge whose rank is better than [rank] and fetches the
     * points held at that reward's rank. Returns null when there is no such reward or the query
     * fails.
     */
    suspend fun findPlayerRank(rank: Int, challenge: Challenge): Int? {
        // With rewards in ascending rank order, this picks the nearest better rank. For example,
        // rewards at 1, 3 and 10 with rank 7 give 3.
        val conditionRole = challenge.rewards.lastOrNull { role ->
            role.rank < rank
        } ?: return null

        // getOrNull turns a failed query into a null result.
        val response = remoteRepository.fetchOperation(
            query = UserRankingPointsAndroidQuery(
                id = challenge.id,
                rank = conditionRole.rank
            )
        ).getOrNull()

        // Only the first returned ranking is read.
        return response?.userRankings?.firstOrNull()?.points
    }
}
