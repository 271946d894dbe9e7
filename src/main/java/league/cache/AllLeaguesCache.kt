package league.cache

import dispatch.Dispatchers2
import app.fetch.CachedFetcher
import league.model.LeagueItem

class AllLeaguesCache(
    leagueApiClient: LeagueDataSource,
    allLeaguesCacheFlowBuilder: CachedFetcher.Factory<List<LeagueItem>>,
) {
    /**
     * Built once, when the cache is constructed. Every reader of this property shares the same
     * flow, which fetches through fetchAllLeagues.
     */
    val allLeaguesFlow = allLeaguesCacheFlowBuilder.create(
        fetchServer = { leagueApiClient.fetchAllLeagues() },
        fetchStrategy = Dispatchers2,
        name = "FetchAllLeagues"
    )
}
