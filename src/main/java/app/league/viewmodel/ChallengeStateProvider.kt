package app.league.viewmodel

import app.league.viewmodel.DranoVioViewModel.DranoVioViewModelFactory

/**
 * getState returns the view model factory, not a state value.
 */
interface ChallengeStateProvider {
    fun getState(): DranoVioViewModelFactory
}
