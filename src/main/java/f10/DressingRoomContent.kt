/*
 * Renders the dressing room as one LazyColumn driven by the ordered row list in
 * DressingRoomUiState, so the screen's order and grouping come wholly from the state. Each
 * DressingRoomItem is turned into lazy content by its kind: the title, a category header, a
 * four-column card grid, the unlock hint or the counter. A card click passes the card's metadata
 * to onCardClick, and a tap on the unlock hint calls onBack. The caller owns listState, which
 * keeps the scroll position across recompositions.
 */
package f10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.card.ui.CardUiState
import app.card.ui.DravoTorScreen
import app.theme.AppTypography
import app.ui.grid.gridItems
import com.selmenix.squad.R

/** The dressing room page: its title, a header and a grid of four cards a row per category, the unlock hint and the counter. */
@Composable
fun DressingRoomContent(
    modifier: Modifier = Modifier,
    state: DressingRoomUiState,
    listState: LazyListState,
    onCardClick: (CardUiState.CardMetadata) -> Unit,
    onBack: () -> Unit
) {
    // isLoading is not read here, so an empty cards list simply renders an empty column.
    LazyColumn(modifier = modifier, state = listState) {
        // The loop runs inside the LazyColumn builder, so all rows are declared again on each
        // recomposition and only the visible ones are composed. No keys are given, so rows are
        // identified by their position.
        state.cards.forEach { item ->
            when (item) {
                // Title is a singleton, so it is matched by equality rather than with is. It
                // carries no text and always shows the same string resource.
                DressingRoomItem.Title -> item {
                    Text(
                        text = stringResource(R.string.profile_changing_room_title),
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                        style = AppTypography.titleTextStyle
                    )
                }

                is DressingRoomItem.CategoryHeader -> item {
                    // SpaceBetween pushes the available count to the far end, opposite the
                    // category title.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = item.title, style = AppTypography.titleTextStyle)
                        Text(text = item.available, style = AppTypography.base)
                    }
                }

                is DressingRoomItem.Cards -> gridItems(
                    item.cards,
                    4,
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    20.dp,
                    Arrangement.spacedBy(8.dp)
                ) { card ->
                    DravoTorScreen(state = card as CardUiState, onAction = onCardClick)
                }

                // The hint leads where the page's action goes (the cards still to unlock).
                is DressingRoomItem.UnlockHint -> item {
                    // clickable comes before padding, so the 20 dp padding lies inside the tap
                    // area and the whole padded row responds.
                    Text(
                        text = item.text,
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onBack).padding(20.dp),
                        style = AppTypography.base,
                        textAlign = TextAlign.Center
                    )
                }

                is DressingRoomItem.CountCards -> item {
                    // Laid out like the hint but with no click handler, so the counter is display
                    // only.
                    Text(
                        text = item.text,
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                        style = AppTypography.base,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
