/*
 * Runs a GraphQL gift-lock claim mutation on the IO dispatcher and returns the mapped gift locks
 * as a Result.
 */
package gift.leaderboard

import api.GraphQlClient
import app.gift.model.GiftLock
import app.gift.model.toGiftLock
import app.graphql.GiftLockClaimMutation
import i9.d0_2 as Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftApiClient(
    private val remoteRepository: GraphQlClient
) {

    suspend fun fetchGifts(key: String?): Result<List<GiftLock>> {
        return withContext(Dispatchers.IO) {
            // A null key becomes Optional.Absent, and any other key becomes Optional.Present.
            val query = GiftLockClaimMutation(if (key == null) Optional.Absent else Optional.Present(key))
            remoteRepository.fetchQuery(query).mapCatching {
                // A null giftLocks list gives an empty list, and entries whose toGiftLock is null
                // are dropped. Anything thrown here becomes a failure through mapCatching.
                it.giftLockClaim.giftLocks?.mapNotNull { it.giftLock.toGiftLock() }.orEmpty()
            }
        }
    }

}
