package app.league2

/**
 * Supplies the factory that builds a LeagueViewModel for a league id.
 */
interface LeagueViewModelProvider {
    fun viewModelFactory(): LeagueViewModel.LeagueViewModelFactory
}
