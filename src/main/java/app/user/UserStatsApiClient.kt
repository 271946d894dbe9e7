package app.user

import api.GraphQlClient
import app.competition.models.UserStatsModel
import app.competition.models.toStatsModel
import app.graphql.UserMeStatsQuery

/** Fetches the signed-in user's per-sport stats (UserMeStatsAndroid); a missing userMe gives none. */
class UserStatsApiClient(private val remoteRepository: GraphQlClient) {

    suspend fun getStats(): Result<List<UserStatsModel>> {
        return remoteRepository.fetchOperation(UserMeStatsQuery())
            .map { data -> data.userMe?.stats.orEmpty().map { it.userStats.toStatsModel() } }
    }
}
