/*
 * Exposes the assisted factory that builds a card details view model for a card.
 */
package app.carddetail

interface CardDetailsFactoryProvider {

    fun cardDetailsViewModelFactory(): CardDetailsViewModel.Factory
}
