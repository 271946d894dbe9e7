package app.league.viewmodel

/**
 * getState returns the view model factory, not a state value.
 */
interface ChallengeStateProvider {
    fun getState(): DranoVioViewModelFactory
}
