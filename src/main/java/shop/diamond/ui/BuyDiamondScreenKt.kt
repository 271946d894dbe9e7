/*
 * Composable that shows the info items of a show-more sheet state as a closable games info banner
 * inside a white rounded card.
 */
package shop.diamond.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.betting.ui.InformationState
import app.games.banner.GamesInfoBanner
import games.ui.state.ShowMoreSheetUiState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color

@Composable
fun showBuyDiamondScreen(
    modifier: Modifier = Modifier,
    state: ShowMoreSheetUiState,
    onClose: () -> Unit = {},
) {
    // Modifier order matters here. The first padding is a margin outside the white rounded
    // background, and the second spaces the content inside it. Swapping them would move the card
    // edge.
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // See-more is turned off and the close button is shown. It calls the caller's onClose,
        // which does nothing by default.
        GamesInfoBanner(
            Modifier,
            state = InformationState(showSeeMore = false, informations = state.infos),
            showCloseButton = true,
            onClose = onClose,
        )
    }
}
