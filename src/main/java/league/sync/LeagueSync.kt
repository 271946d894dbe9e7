/*
 * Fetches league and gift data for the league feature. fetchLeagueItems requests gifts once per
 * distinct srcKey of the given locks and merges the successful results. It then schedules a
 * subscription sync in GlobalScope without waiting for it. The other two fetches pass straight
 * through to the league data source.
 */
package league.sync

import account.sync.UserSync
import app.debug.DebugFlags
import endperiod.EndPeriodPrefs
import gift.leaderboard.GiftApiClient
import app.gift.model.GiftLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import league.cache.LeagueDataSource
import league.model.LeagueDetailsDivisions
import kotlinx.coroutines.Dispatchers

class LeagueSync(
    val leagueApiClient: LeagueDataSource,
    val userManager: UserSync,
    val giftApiClient : GiftApiClient,
    val sharedPrefs: EndPeriodPrefs,
    val getCoreMecanics:DebugFlags
) {

    val scope = GlobalScope

    suspend fun fetchLeagueItems(locks: List<GiftLock>): List<GiftLock> {
        // For example, locks with srcKeys A, A and B give two fetches, A then B.
        val getApiPeriod = locks.map { it.srcKey }.distinct()
        val result: List<GiftLock> = getApiPeriod
            .map { period ->
                giftApiClient.fetchGifts(period).getOrNull()
            }
            .filterNotNull()
            .flatten()
        // Detached from the caller, so the sync runs about 500 ms later, after this returns, and
        // its failure never reaches the caller.
        scope.launch(
            Dispatchers.Default
        ) {
            delay(500)
            userManager.syncSubscription()
        }
        return result
    }

    suspend fun fetchLeagues(): Result<List<LeagueDetailsDivisions>> = leagueApiClient.fetchCompetitionLeagueDivisions()

    suspend fun fetchLeagueById(leagueId: String): Result<LeagueDetailsDivisions> = leagueApiClient.fetchCompetition(leagueId)

}
