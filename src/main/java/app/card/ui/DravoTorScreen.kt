/*
 * Draws one clickable card tile: the card image styled by rarity, an optional progress strip over
 * its lower edge, and a centered title underneath. Tapping anywhere in the column sends
 * state.metadata to onAction. The strip appears only when progressUiState is non-null and the icon
 * state is enabled. At maximum progress a PackIcon takes the place of ProgressCard, in the same
 * slot.
 */
package app.card.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.ui.text.font.FontWeight
import app.card.ui.CardUiState.CardMetadata
import app.card.ui.CardProgressUiState as ProgressUiState
import app.card.ui.CardRarityBadge.showRarity as ShowRarity

@Composable
fun DravoTorScreen(
    modifier: Modifier = Modifier,
    state: CardUiState,
    onAction: (CardMetadata) -> Unit = {}
) {
    // The click covers the whole column, title included. The default no-op lambda means callers
    // can leave onAction out.
    Column(
        modifier = modifier.clickable { onAction(state.metadata) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val element = state.iconUiState
        val progressUiState: ProgressUiState? = state.progressUiState
        val alignment = Alignment.TopStart
        Box(
            Modifier,
            alignment
        ) {
            // An aspect ratio of 0.785 makes the card taller than wide: a 100dp-wide card is about
            // 127dp tall.
            ShowRarity(modifier = Modifier.aspectRatio(0.785f), element)
            // Progress is shown below the card only when it exists and the card is enabled
            if (progressUiState != null && element.isEnable) {
                Spacer(modifier = Modifier.height(6.dp))
                // Both branches share this modifier: 90% of the Box width, 20dp high, 4dp up from
                // the bottom. align(BottomCenter) comes from BoxScope and places the strip over
                // the card's lower edge.
                val modifier =
                    Modifier.padding(bottom = 4.dp).fillMaxWidth(0.9f).height(20.dp).align(Alignment.BottomCenter)
                // When isMax is true, the pack icon is shown and ProgressCard is not drawn.
                if (progressUiState.isMax)
                    PackIcon(modifier = modifier)
                else
                    ProgressCard(
                        modifier = modifier,
                        state = progressUiState,

                        )
            }
        }
        // A null title becomes an empty string, so the Text is still laid out.
        Text(
            text = element.title ?: "",
            modifier = Modifier.fillMaxWidth(), style = textStyle(AppFontFamily, FontWeight.SemiBold)
                .withFontSize(11)
                .withColor(AppColorsLocal.current.text),
            textAlign = TextAlign.Center
        )
    }

}
