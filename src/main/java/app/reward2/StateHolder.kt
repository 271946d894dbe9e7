package app.reward2

/**
 * Implementers return the RewardsViewModel.Factory; nothing else is required.
 */
interface StateHolder {
    fun getState(): RewardsViewModel.Factory
}
