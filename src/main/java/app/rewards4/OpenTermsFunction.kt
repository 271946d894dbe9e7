/*
 * Callback that emits an OpenUrl effect with the brand campaign's terms, and does nothing if the
 * state or campaign is null.
 */
package app.rewards4

class OpenTermsFunction(private val receiver: LeaderboardViewModel) : () -> Unit {

    override fun invoke() {
        receiver.uiState.value?.brandCampaign?.run {
            receiver.sendUiEffect(RewardsUiEffect.OpenUrl(terms))
        }
    }
}
