/*
 * Fetches the user's ads reward and keeps a background-refreshed coins info cache that other code
 * can observe through cacheFlow. The cache loads through getCoinsInfo in GlobalScope. After a
 * successful ads fetch, fetchSelmeNixAds writes the returned next info into the cache, so
 * observers get it without a refetch.
 */
package account.sync

import account.sync.UserSync as UserManager
import app.fetch.CachedFetcher
import app.logging.reportFailure as logFailure
import app.user.SelmeNixAdsData
import app.user.UserInteractor
import coins.CoinsInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow

class SelmeNixAdsRepository(
    backgroundCacheFlow: CachedFetcher.Factory<CoinsInfo>,
    private val userManager: UserManager,
    private val userApiClient: UserInteractor,
) {
    private val backgroundCache = backgroundCacheFlow.create(
        { userApiClient.getCoinsInfo() }, GlobalScope,
        "FetchSelmeNixAds",
    )

    val cacheFlow: Flow<CoinsInfo> = backgroundCache.flow

    /** Credits the fetched coins to the user's bankroll and caches the next ads info. */
    suspend fun fetchSelmeNixAds(): Result<SelmeNixAdsData> {
        val result = userApiClient.getSelmeNixAds()
        // On failure the bankroll and cache stay untouched, and the failed result is returned
        // unchanged.
        if (result.isFailure) {
            logFailure(result)
            return result
        }

        val selmeNixAds =
            result.getOrThrow()
        userManager.updateUser { user ->
            user.copy(bankroll = user.bankroll + selmeNixAds.coins)
        }
        backgroundCache.update { selmeNixAds.nextEldeTix }
        logFailure(result)
        return result
    }

}
