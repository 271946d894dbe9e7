package rewards

import app.box.events.DiamondsOrigin

/**
 * A diamonds purchase request handed to the buy-diamonds screen through PurchaseStateHolder: with
 * the amount still missing, or without one.
 */
sealed class Reward {
    data class QuantifiedReward(val origin: DiamondsOrigin, val amount: Int) : Reward()

    data class NullReward(val origin: DiamondsOrigin) : Reward()
}
