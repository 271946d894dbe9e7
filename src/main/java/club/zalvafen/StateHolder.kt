package club.zalvafen

/**
 * Implementers expose the SelvaTiaViewModel.Factory.
 */
internal interface StateHolder {
    val factory: SelvaTiaViewModel.Factory
}
