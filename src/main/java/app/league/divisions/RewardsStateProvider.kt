package app.league.divisions

/**
 * Gives access to the factory of the division LeagueViewModel.
 */
interface RewardsStateProvider {
    fun divisionLeagueViewModelFactory(): LeagueViewModel.Factory
}
