/*
 * Declares a single contract that supplies a CalviVoViewModel.CalviVoViewModelFactory through
 * state().
 */
package app.bet.ui

import app.calvivo.CalviVoViewModel

interface CardStateSource {
    fun state(): CalviVoViewModel.CalviVoViewModelFactory
}
