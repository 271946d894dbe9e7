/*
 * Builds two fetchers through the injected factories at construction, both on GlobalScope, so they
 * are not tied to this object's lifetime.
 */
package shop2

import deals.DealsResponse
import app.fetch.CachedFetcher
import kotlinx.coroutines.GlobalScope
import app.shop2.ShopDotData

class ShopDataRepository(
    shopApiClient: CollectionsRepository,
    shopDataCacheFlowBuilder: CachedFetcher.Factory<DealsResponse>,
    dotDataCacheFlowBuilder: CachedFetcher.Factory<ShopDotData>
) {
    /**
     * Note the pairing: dotDataCache uses fetchCatalog, while shopDataCache uses fetchCollections.
     */
    val dotDataCache = dotDataCacheFlowBuilder.create(
        fetcher = shopApiClient::fetchCatalog,
        scope = GlobalScope,
        debugQueryName = "FetchShopDotData"
    )
    val shopDataCache = shopDataCacheFlowBuilder.create(
        fetcher = shopApiClient::fetchCollections,
        scope = GlobalScope,
        debugQueryName = "FetchShopData"
    )
}
