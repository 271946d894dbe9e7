package app.shop4

import analytics.LocalAnalyticsTracker
import androidx.compose.foundation.layout.i_2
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
    val analyticsTracker = LocalAnalyticsTracker.current
    // The callbacks are passed as bound references, while opening the club paywall only tracks the
    // route for the origin and navigates nowhere.
    ShopRoute(
        modifier = i_2.f(Modifier),
        openOTP = openOTP::onSelect,
        openCollectionDetails = openCollectionDetails::invoke,
        openRewards = openRewards::render,
        openZalnoNia = openZalnoNia::invoke,
        openPrivateProfile = openPrivateProfile::invoke,
        openBundle = openBundle::invoke,
        openSelvaTia = { origin ->
            val route = SelvaTiaDestination.routeFor(origin)
            analyticsTracker.track(route)
        }
    )
}
