package onboarding

/** The onboarding header: loading until the first step reports, then "Step n/N" and the bar's fill. */
data class OnboardingUiState(
    val isLoading: Boolean = true,
    val title: String = "",
    val progress: Float = 0f,
)
