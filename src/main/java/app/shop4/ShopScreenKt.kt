package app.shop4

import app.game.FullScreenNavigatorHolder.localFullScreenNavigator as LocalAnalyticsTracker
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks.DismissAction
import callbacks.RewardsStateCallback
import callbacks.SelectionCallback
import callbacks.StringAction
import callbacks.StringCallback
import callbacks.VoidAction
import selvatia.SelvaTiaDestination
import com.evrobex.selmenix.shop.ui.ShopRoute
import otp.OtpRewardType
import otpreward.OtpRewardType as OtpFlowReward
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
internal fun ShopContent(
    openOTP: SelectionCallback,
    openCollectionDetails: StringAction,
    openRewards: RewardsStateCallback,
    openZalnoNia: VoidAction,
    openPrivateProfile: DismissAction,
    openBundle: StringCallback,
) {
    // Read here during composition because the club paywall lambda below runs outside composition
    // and can only use this captured tracker.
    val analyticsTracker = LocalAnalyticsTracker.current as DestinationsNavigator
    // The callbacks are passed as bound references, while the club paywall opens its route for the
    // origin on the full-screen navigator.
    ShopRoute(
        modifier = Modifier.fillMaxSize(),
        // The shop's event names the reward of the offer; the OTP flow takes the reward it opens for.
        openOTP = { reward ->
            openOTP(
                when (reward) {
                    OtpRewardType.DIAMONDS -> OtpFlowReward.Diamonds
                    OtpRewardType.FIRST_PURCHASE -> OtpFlowReward.Purchase
                    OtpRewardType.LEVEL5_SHOP, OtpRewardType.LEVEL2_UNLOCK -> OtpFlowReward.NewLevel
                }
            )
        },
        openCollectionDetails = openCollectionDetails::invoke,
        openRewards = openRewards::invoke,
        openZalnoNia = openZalnoNia::invoke,
        openPrivateProfile = openPrivateProfile::invoke,
        openBundle = openBundle::invoke,
        openSelvaTia = { origin ->
            val route = SelvaTiaDestination.routeFor(origin)
            analyticsTracker.navigate(route)
        }
    )
}
