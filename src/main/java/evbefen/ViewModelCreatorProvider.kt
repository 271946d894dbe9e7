/*
 * Entry point interface that GameCardsViewModelFactory reads to reach the ViewModelCreator.
 */
package evbefen

interface ViewModelCreatorProvider {

    val viewModelCreator: GameCardsViewModel.ViewModelCreator

}
