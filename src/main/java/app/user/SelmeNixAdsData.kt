package app.user

import coins.CoinsInfo

/**
 * UserInteractor fills coins and nextEldeTix with the same claimed amount.
 */
data class SelmeNixAdsData(
    val coins: Int,
    val nextEldeTix: CoinsInfo,
)
