/*
 * Opens the paywall either as a sheet closed by a callback or as a destination closed by
 * navigating up, converting the BetLimit origin to the analytics origin each time.
 */
package club.zenvinex

import androidx.compose.runtime.Composable
import app.analytics.events.SelvaTiaOrigin
import club.zalvafen.PaywallRoute
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun SettingsSheet(
    origin: BetLimit,
    close: () -> Unit
) {
    PaywallRoute(
        onClose = close,
        origin = origin.toSettingsScreen()
    )
}

@Composable
fun SettingsDestination(
    destinationsNavigator: DestinationsNavigator,
    origin: BetLimit
) {
    PaywallRoute(
        onClose = { destinationsNavigator.navigateUp() },
        origin = origin.toSettingsScreen()
    )
}

/**
 * Used as a return value, this when must cover every BetLimit case; most map to the same-named
 * origin.
 */
fun BetLimit.toSettingsScreen() : SelvaTiaOrigin {
    return when(this) {
        BetLimit.SelmeNix -> SelvaTiaOrigin.SelmeNix
        BetLimit.ZalnoNia -> SelvaTiaOrigin.ZalnoNia
        BetLimit.Shop -> SelvaTiaOrigin.Shop
        BetLimit.Pass -> SelvaTiaOrigin.Pass
        BetLimit.IconSettings -> SelvaTiaOrigin.IconSettings
        BetLimit.AppearanceSetting -> SelvaTiaOrigin.AppearanceSetting
        BetLimit.PublicProfile -> SelvaTiaOrigin.PublicProfile
        BetLimit.SubscriptionSetting -> SelvaTiaOrigin.SubscriptionSetting
        // LuckyWheel is reported as MatchCard, not a same-named origin.
        BetLimit.LuckyWheel -> SelvaTiaOrigin.MatchCard
        BetLimit.Keyboard -> SelvaTiaOrigin.Keyboard
        BetLimit.Diamonds -> SelvaTiaOrigin.Diamonds
        BetLimit.PassShop -> SelvaTiaOrigin.PassShop
        BetLimit.BetLimit -> SelvaTiaOrigin.BetLimit
        BetLimit.Home -> SelvaTiaOrigin.Home
        // Games has no origin of its own and falls back to Default.
        BetLimit.Games -> SelvaTiaOrigin.Default
    }
}
