package app.reward2

/**
 * Implementers return an OnboardingViewModel.Factory; nothing else is required.
 */
interface StateHolder {
    fun getState(): OnboardingViewModel.Factory
}
