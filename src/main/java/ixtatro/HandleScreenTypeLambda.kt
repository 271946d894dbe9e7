/*
 * Runs the buy action of the boost purchase screen, branching on the model's boostType. Boost and
 * Blocker both need the current button state to be BuyButton. They compare the user's diamonds
 * with its price, then either find a matching price tier and launch purchaseFlow or call
 * requestBettingFlow with the price. Cards finds the user's card by cardId, checks bankroll
 * against its next-level cost, and redeems it through cardApiClient while toggling the model's
 * loading flag. Purchases and redemptions are launched in viewModelScope on Dispatchers.IO, so
 * invoke returns before they finish.
 */
package ixtatro

import androidx.lifecycle.viewModelScope
import app.bonus2.Measurement
import com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseButtonState
import com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseViewModel
import com.selmenix.games.ui.boosts.boostpurchase.purchaseFlow
import app.logging.reportThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.spanned.orZero
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class HandleScreenTypeLambda(
    private val model: BoostPurchaseViewModel,
) {
    suspend operator fun invoke() {
        when (model.boostType) {
            Boost -> {
                // Any other button state makes the safe cast yield null, so the whole branch does
                // nothing.
                val buyButtonState = model.btnStateFlowView.value as? BoostPurchaseButtonState.BuyButton
                buyButtonState?.let { buyButton ->
                    val userCoins = model.userManager.getUser().diamonds
                    // With 80 diamonds and a price of 100, the else branch hands the price to
                    // requestBettingFlow instead of buying.
                    if (userCoins >= buyButton.price) {
                        // Only DoubleMeasurement tiers are purchase options for Boost; the one
                        // whose level equals teamRef is chosen, and no match or a null id silently
                        // skips the purchase.
                        val availableLeagues = model.purchasePricesManager.tiersStateView.value
                            .filterIsInstance<Measurement.DoubleMeasurement>()
                        availableLeagues.firstOrNull { it.level == model.teamRef }.let { league ->
                            league?.id?.let { productId ->
                                model.viewModelScope.launch(Dispatchers.IO) {
                                    purchaseFlow(model, productId)
                                }
                            }
                        }
                    } else {
                        model.requestBettingFlow(buyButton.price)
                    }
                }
            }
            is Cards -> {
                // The when subject is re-read here and cast to Cards to reach its cardId.
                val cardId = (model.boostType as Cards).cardId
                // If none of the user's newCards has this id, the branch ends without any action
                // or report.
                val upgradingCard = model.userManager.getUser().newCards.firstOrNull { it.card.id == cardId }

                if (upgradingCard != null) {
                    // takeIf keeps the next-level cost only while bankroll covers it. For example,
                    // a cost of 500 with a bankroll of 300 gives null and goes to the else branch.
                    upgradingCard.asCardInfo()?.coinsNextLevel.orZero()
                        .takeIf {
                            model.userManager.getUser().bankroll >= it
                        }.also { coinsToUpgrade ->
                            if (coinsToUpgrade != null) {
                                model.viewModelScope.launch(Dispatchers.IO) {
                                    // Loading is switched on before the network call and switched
                                    // off by exactly one of the two checks below, since a Result
                                    // is either success or failure.
                                    model.setLoading(true)
                                    val result = model.cardApiClient.redeemCode(cardId)

                                    if (result.isSuccess) {
                                        // A success keeps the loading state for half a second
                                        // before clearing it and reloading badges.
                                        delay(0.5.toDuration(DurationUnit.SECONDS))
                                        model.setLoading(false)
                                        model.userUpdater.loadBadges()
                                    }

                                    // A failure clears loading at once, with no retry and no badge
                                    // reload.
                                    if (result.exceptionOrNull() != null) {
                                        model.setLoading(false)
                                    }
                                }
                            } else {
                                // The exception is only passed to reportThrowable, not thrown, so
                                // invoke still returns normally.
                                NotEnoughCoinsException().reportThrowable()
                            }
                        }
                }
            }
            // Same flow as Boost, except that the price tiers considered are IntMeasurement
            // entries.
            Blocker -> {
                val buyButtonState = model.btnStateFlowView.value as? BoostPurchaseButtonState.BuyButton
                buyButtonState?.let { buyButton ->
                    val userCoins = model.userManager.getUser().diamonds
                    if (userCoins >= buyButton.price) {
                        val availableLeagues = model.purchasePricesManager.tiersStateView.value
                            .filterIsInstance<Measurement.IntMeasurement>()
                        availableLeagues.firstOrNull { it.level == model.teamRef }.let { blockersAmount ->
                            blockersAmount?.id?.let { productId ->
                                model.viewModelScope.launch(Dispatchers.IO) {
                                    purchaseFlow(model, productId)
                                }
                            }
                        }
                    } else {
                        model.requestBettingFlow(buyButton.price)
                    }
                }
            }
            // With no boostType set, invoking does nothing.
            null -> {}
        }
    }
}
