/*
 * Reacts to a purchase attempt by checking the card the view model would upgrade, then sending a
 * shop or overlay effect or starting the upgrade based on its button state.
 */
package app.carddetail

import com.selmenix.squad.R
import kotlinx.coroutines.CoroutineScope

class ShowPurchaseErrorLambda(
    private val viewModel: CardDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cardToUpgrade = viewModel.findCardToUpgrade()
        // With no card to upgrade, nothing is sent and no upgrade starts.
        if (cardToUpgrade != null) {
            when (viewModel.getButtonState(cardToUpgrade)) {
                ButtonState.Lock -> viewModel.sendUiEffect(CardDetailsEffect.GoToShop)
                // Both disabled states show an overlay whose localized text is read through the
                // view model's app context.
                ButtonState.DisableCard -> viewModel.sendUiEffect(
                    CardDetailsEffect.DisplayOverlay(
                        viewModel.appContext.getString(R.string.profile_room_card_notEnoughCards)
                    )
                )
                ButtonState.DisableCoins -> viewModel.sendUiEffect(
                    CardDetailsEffect.DisplayOverlay(
                        viewModel.appContext.getString(R.string.profile_room_card_notEnoughCoins)
                    )
                )
                ButtonState.Enable -> viewModel.upgradeCard()
                // Any other state needs no action.
                else -> Unit
            }
        }
    }
}
