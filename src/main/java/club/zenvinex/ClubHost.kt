package club.zenvinex

import androidx.compose.runtime.Composable
import club.dortazo.ui.ClubSubscriptionScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import t50.a

@Composable
fun ClubHost(
    destinationsNavigator: DestinationsNavigator
) {
    // Closing is routed through the navigator rather than a caller callback.
    ClubSubscriptionScreen(onBackClick = { destinationsNavigator.a() })
}
