/*
 * Holds the inputs for the end-of-period promotion screen. A null capCoins hides the coin line.
 */
package app.endperiod

import com.airbnb.lottie.compose.LottieCompositionSpec

data class EndPeriodPromoteState(
    val lottie: LottieCompositionSpec.Url,
    val title: String,
    val userIsClub: Boolean,
    val capCoins: Int?,
)
