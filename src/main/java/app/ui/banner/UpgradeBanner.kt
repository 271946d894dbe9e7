/*
 * Stacks the banner's message above the optional club upgrade strip in one padded column, and
 * passes the click and close-button flag to the strip.
 */
package app.ui.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.games.banner.GamesInfoBannerUiState
import app.theme.AppTheme

/** The banner's message, then the club upgrade strip when the state carries one. */
@Composable
fun UpgradeBanner(state: GamesInfoBannerUiState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = state.message, color = AppTheme.colors.textPrimary)
        // The call is fully qualified so that it resolves to the games package's banner rather
        // than to this function of the same name. Without a clubBanner, only the message shows.
        state.clubBanner?.let { club ->
            app.games.banner.UpgradeBanner(club = club, displayCloseButton = state.displayCloseButton, onClick = onClick)
        }
    }
}
