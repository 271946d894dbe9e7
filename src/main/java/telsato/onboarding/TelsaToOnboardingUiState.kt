/*
 * Immutable onboarding screen state; by default it starts loading, with the refund shown and zero
 * diamonds.
 */
package telsato.onboarding

public data class TelsaToOnboardingUiState(
	val descriptionText: String = "",
	val isLoading: Boolean = true,
	val refundIsLoading: Boolean = true,
	val displayDiamondRefund: Boolean = true,
	val diamondsRefundCount: Int = 0
)
