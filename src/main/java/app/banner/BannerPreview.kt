/*
 * Renders the stats card once with fixed sample values, an empty icon URL and a click handler that
 * does nothing, so its layout can be viewed.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import league.ui2.LeagueBannerUi

internal object BannerPreview {

    @Composable
    fun Preview() {
        PlayerStatsCard.show(
            modifier = Modifier,
            state = LeagueBannerUi(
                iconUrl = "",
                name = "GOAT",
                playersAccount = "200K",
                rankingPercentage = "63%"
            ),
            onClick = {}
        )
    }
}
