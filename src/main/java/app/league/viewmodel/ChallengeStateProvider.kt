package app.league.viewmodel

import app.league.viewmodel.DranoVioViewModel.DranoVioViewModelFactory

/**
 * Returns the DranoVio view model factory.
 */
internal interface ChallengeStateProvider {
    fun dranoVioViewModel(): DranoVioViewModelFactory
}
