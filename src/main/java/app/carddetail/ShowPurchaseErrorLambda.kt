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
            // Each blocking state sends exactly one effect; only UPGRADE performs the upgrade
            // itself.
            when (viewModel.resolveButtonState(cardToUpgrade)) {
                // A locked card sends the user to the shop rather than showing an overlay.
                ButtonState.NOT_UNLOCKED -> viewModel.sendUiEffect(CardDetailsEffect.GoToShop)
                ButtonState.NOT_ENOUGH_CARDS -> viewModel.sendUiEffect(
                    CardDetailsEffect.DisplayOverlay(
                        viewModel.appContext.getString(R.string.profile_room_card_notEnoughCards)
                    )
                )
                ButtonState.NOT_ENOUGH_COINS -> viewModel.sendUiEffect(
                    CardDetailsEffect.DisplayOverlay(
                        viewModel.appContext.getString(R.string.profile_room_card_notEnoughCoins)
                    )
                )
                ButtonState.UPGRADE -> viewModel.upgradeCard()
                // Any other state needs no action.
                else -> Unit
            }
        }
    }
}
