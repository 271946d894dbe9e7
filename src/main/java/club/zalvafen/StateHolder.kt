package club.zalvafen

/**
 * Implementers expose the SelvaTiaViewModel.Factory.
 */
internal interface StateHolder {
    fun selvaTiaViewModelFactory(): SelvaTiaViewModel.Factory
}
