/*
 * Lays out a centred column with a title, a subtitle and a button-like text area. The whole
 * 52dp-high area under the subtitle calls onClick and draws no ripple or other press indication.
 */
package app.games.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The games pages' empty state (upcoming, placed and results pages), moved out of AvailableGamesScreen.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    btnTitle: String,
    onClick: () -> Unit = {}
) {
    // The column takes 70% of the available width, so long titles and subtitles wrap and centre
    // inside it instead of running to the edges.
    Column(
        modifier = modifier.fillMaxWidth(0.7f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(8.dp))
        Text(subtitle, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(20.dp))
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(height = 52.dp)
            // clic sense efecte visual
            .composed {
                // remember inside composed keeps one interaction source per use of this modifier
                // across recompositions, and with indication null a press draws nothing.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            },
            contentAlignment = Alignment.Center){
            Text(btnTitle)
        }

    }

}
