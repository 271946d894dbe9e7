package app.league.divisions

/**
 * Gives read access to the current LeagueViewModel rewards state.
 */
interface RewardsStateProvider {
    fun getState(): LeagueViewModel.RewardsState
}
