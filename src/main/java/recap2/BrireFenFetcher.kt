/*
 * Runs one GraphQL query and turns each returned entry into a BrireFenSport, collecting them in a
 * BrireFen; a failed fetch is passed on as a failed Result.
 */
package recap2

import api.GraphQlClient
import app.graphql.UserBrireFenAndroidQuery
import app.sport.mapping.toSport

class BrireFenFetcher(private val remoteRepository: GraphQlClient) {
    /**
     * Only a successful Result is mapped, and an entry without a sport gets a null type.
     */
    suspend fun fetchBrireFen(): Result<BrireFen> = remoteRepository
        .fetchOperation(UserBrireFenAndroidQuery())
        .map { data ->
            val sports = data.userBrireFen.map { userBrireFen ->
                BrireFenSport(
                    type = userBrireFen.sport?.toSport(),
                    betsLoss = userBrireFen.betsLoss,
                    betsWon = userBrireFen.betsWon,
                    // A missing value is reported as zero
                    biggestCoinsVictory = userBrireFen.biggestCoinsVictory ?: 0,
                )
            }
            BrireFen(sports)
        }
}
