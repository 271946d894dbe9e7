/*
 * Invoking publishes BoostPurchaseScreenRef to the model's localDeeplinkProvider, with no other
 * work.
 */
package ixtatro

import com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseViewModel
import deeplink.BoostPurchaseScreenRef

class LoadInitialStateLambda(
    private val model: BoostPurchaseViewModel,
) {
    suspend operator fun invoke() {
        model.localDeeplinkProvider.publish(BoostPurchaseScreenRef)
    }
}
