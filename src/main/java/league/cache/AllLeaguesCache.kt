package league.cache

import q70.n1_2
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
        scope = n1_2.a,
        debugQueryName = "FetchAllLeagues"
    )
}
