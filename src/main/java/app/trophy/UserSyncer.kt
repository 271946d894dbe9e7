/*
 * Fetches refreshed rewards and, when the query returns a user, passes a UserTrophyMapper built
 * from it to updateUser, then drops the value.
 */
package app.trophy

import account.sync.UserSync
import api.FlowCancelledException
import api.GraphQlClient
import app.graphql.UserMeRefreshRewardsQuery

class UserSyncer (
    val userManager: UserSync,
    val remoteRepository: GraphQlClient,
) {
    suspend fun syncTrophies (): Result<Unit> =
        remoteRepository.fetchOperation(UserMeRefreshRewardsQuery())
            .mapCatching {
                // A missing userMe becomes a failed Result here, so the onSuccess update is
                // skipped.
                it.userMe ?: throw FlowCancelledException.instance
            }.onSuccess {
                userManager.updateUser(UserTrophyMapper(it))
            }.map {  }
}
