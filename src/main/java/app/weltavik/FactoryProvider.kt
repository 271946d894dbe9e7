package app.weltavik

/**
 * Supplies the factory that builds a WeltaVikViewModel for a given league game id.
 */
interface FactoryProvider {
    fun weltaVikVMViewModelFactory(): WeltaVikViewModel.ViewModelFactory
}
