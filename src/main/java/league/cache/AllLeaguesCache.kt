package league.cache

import kotlinx.coroutines.GlobalScope
import app.fetch.CachedFetcher
import league.model.LeagueItem

class AllLeaguesCache(
    leagueApiClient: LeagueDataSource,
    allLeaguesCacheFlowBuilder: CachedFetcher.Factory<List<LeagueItem>>,
) {
    /**
     * Built once, when the cache is constructed. Every reader of this property shares the same
     * flow, which fetches through fetchLeagueItems.
     */
    val allLeaguesFlow = allLeaguesCacheFlowBuilder.create(
        fetcher = { leagueApiClient.fetchLeagueItems() },
        scope = GlobalScope,
        debugQueryName = "FetchAllLeagues"
    )
}
