/*
 * Fetches PubNub credentials through the GraphQL client and converts the userLiveAccess result
 * into PubnubAuthData.
 */
package api

import app.graphql.UserLiveAccessAndroidQuery

class PubnubAuthFetcher(
    private val remoteRepository: GraphQlClient
) {

    /**
     * A failed fetch comes back as the same failed Result; only a successful value goes through
     * both maps.
     */
    suspend fun fetchAuthData(): Result<PubnubAuthData> {
        return remoteRepository.fetchOperation(UserLiveAccessAndroidQuery())
            .map { it.userLiveAccess }
            .map {
                PubnubAuthData(
                    subscribeKey = it.subscribeKey,
                    publishKey = it.publishKey,
                    token = it.token,
                    genericToken = it.genericToken
                )
            }
    }
}
