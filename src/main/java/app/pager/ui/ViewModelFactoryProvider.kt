package app.pager.ui

interface ViewModelFactoryProvider
{
    // Supplies the factory that builds a view model per lorroLixId.
    fun gamesBoostViewModelFactory(): GamesBoostViewModel.Factory
}
