/*
 * Keeps the current rewarded-ads pack in a cached flow that is filled by
 * PririLixApiClient.fetchPririLix. A successful claim patches the cached pack with the claim's
 * next-claim value, so the cache is updated without a refetch.
 */
package pririlix

import app.fetch.CachedFetcher
import app.log.AppLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow

class PririLixRepository(
    private val pririLixApiClient: PririLixApiClient,
    dataCacheFlowBuilder: CachedFetcher.Factory<PririLixDomain>,
) {
    /**
     * Only fetchPririLix fills this cache; claimPririLix patches it in place.
     */
    val dataCache = dataCacheFlowBuilder.create(
        { pririLixApiClient.fetchPririLix() },
        GlobalScope,
        "FetchPririLixData",
    )

    val cacheFlow: Flow<PririLixDomain?> = dataCache.flow

    suspend fun refreshPririLix() {
        dataCache.fetch()
    }

    suspend fun claimPririLix(id: String): Result<PririLixClaimedDomain> = pririLixApiClient
        .claimPririLix(id)
        .also { result ->
            result.onSuccess {
                AppLog.forest.tag("PririLixRepository")
                AppLog.forest.verbose("Claimed data: $it")
                // Only nextClaimAvailable changes, and id, image and name stay as they were at the
                // last fetch. A failed claim leaves the cache untouched.
                dataCache.update { pririLix ->
                    pririLix.copy(nextClaimAvailable = it.nextClaimAvailable)
                }
            }
        }

}
