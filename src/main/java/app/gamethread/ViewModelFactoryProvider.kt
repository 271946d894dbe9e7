package app.gamethread

import lorrolix.LorroLixViewModel

/**
 * Looked up from the current activity so the view model factory can build a LorroLixViewModel
 * for a given id.
 */
interface ViewModelFactoryProvider {
    fun lorrolixViewModelFactory(): LorroLixViewModel.LorroLixViewModelFactory
}
