/*
 * Exposes one shared composable that draws any RewardItem as a card icon by passing it and the
 * modifier to CardIcon.
 */
package app.reward2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.card.ui.CardIcon
import app.card2.RewardItem

object RewardSingletons {
    val cardContent: @Composable (Modifier, RewardItem) -> Unit =
        { modifier, data -> CardIcon(modifier, data) }
}
