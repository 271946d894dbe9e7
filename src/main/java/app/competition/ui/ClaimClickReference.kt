/*
 * Adapts RewardsViewModel.onClaimClick into a no-argument function value for click callbacks.
 */
package app.competition.ui

class ClaimClickReference(private val viewModel: RewardsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClaimClick()
    }
}
