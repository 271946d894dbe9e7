/*
 * Exposes the assisted factory that builds a LeagueBoostViewModel for an id.
 */
package app.leaguepoints2

interface BoostViewModelProvider {

    fun leaguePointsViewModelFactory(): LeagueBoostViewModel.LeagueBoostViewModelFactory

}
