/*
 * Lets a host supply the factory that creates CardEpicViewModel instances for a given epic card.
 */
package app.card

interface CardEpicFactoryProvider {

    fun cardEpicViewModelFactory(): CardEpicViewModel.Factory
}
