package pririlix

import app.fetch.CachedFetcher
import app.log.AppLog
import q70.n1_2
import t70.g_2

class PririLixRepository(
    private val pririLixApiClient: PririLixApiClient,
    dataCacheFlowBuilder: CachedFetcher.Factory<PririLixDomain>,
) {
    /**
     * Only fetchPririLix fills this cache; claimPririLix patches it in place.
     */
    val dataCache = dataCacheFlowBuilder.create(
        { pririLixApiClient.fetchPririLix() },
        n1_2.a,
        "FetchPririLixData",
    )

    val cacheFlow: g_2<PririLixDomain?> = dataCache.flow

    suspend fun refreshPririLix() {
        dataCache.fetch()
    }

    suspend fun claimPririLix(id: String): Result<PririLixClaimedDomain> = pririLixApiClient
        .claimPririLix(id)
        .also { result ->
            result.onSuccess {
                AppLog.forest.tag("PririLixRepository")
                AppLog.forest.verbose("Claimed data: $it")
                // Only nextClaimAvailable is replaced, and a failed claim leaves the cache
                // untouched.
                dataCache.update { pririLix ->
                    pririLix.copy(nextClaimAvailable = it.nextClaimAvailable)
                }
            }
        }

}
