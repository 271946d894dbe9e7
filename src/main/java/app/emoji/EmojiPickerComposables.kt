/*
 * Builds a panel that either places an emoji picker beside a grid of color swatches or shows the
 * picker alone, depending on the customizer state. ColorGrid lays the state's colors out five per
 * row and turns each one into a clickable swatch whose check mark comes from AnimatedPickerBar.
 * Clicks leave only through the callbacks, and the grid keeps no state of its own: which swatch
 * shows the check comes only from each color's isSelected flag.
 */
package app.emoji

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.challenge5.ChallengeColorUi
import app.challenge5.DranoVioCustomizerUi as ChallengeCustomizer
import challenges.dranovio.ui.clickableWithoutIndication as pressClickable
import app.media.surface

@Composable
internal fun AnimatedPickerBar(
    modifier: Modifier = Modifier,
    visible: Boolean
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The check mark scales and fades in when visible turns true, but fades out over a single
        // millisecond, so deselecting a color removes it almost at once.
        AnimatedVisibility(
            visible = visible,
            enter = scaleIn() + fadeIn(),
            exit = fadeOut(tween(durationMillis = 1))
        ) {
            // Selection marker shown on top of the chosen color
            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
        }
    }
}

@Composable
internal fun ColorGrid(
    modifier: Modifier = Modifier,
    colors: List<ChallengeColorUi>,
    onColorClick: (Color) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Five colors go in each row, so 12 colors give rows of 5, 5 and 2, and an empty list
        // gives no rows and an empty column.
        val rows = colors.chunked(5)
        // SpaceBetween pins a row's first and last swatch to its edges, so a short last row of 2
        // puts them at the far left and far right rather than under the first two columns.
        rows.forEach { rowColors ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each swatch is a 32dp cell whose click reports the swatch's Color rather than
                // its position in the list.
                rowColors.forEach { colorData ->
                    AnimatedPickerBar(
                        modifier = Modifier
                            .size(32.dp)
                            .pressClickable { onColorClick(colorData.color) }
                            .surface(
                                shape = RoundedCornerShape(8.dp),
                                color = colorData.color
                            ),
                        visible = colorData.isSelected
                    )
                }
            }
        }
    }
}

@Composable
internal fun EmojiColorPanel(
    modifier: Modifier = Modifier,
    state: ChallengeCustomizer,
    onEmojiChanged: (String) -> Unit,
    onColorClick: (Color) -> Unit
) {
    // In both branches the picker keeps the same 81dp size, so only the spacer and the grid come
    // and go.
    when {
        state.showColors -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                EmojiPicker(
                    modifier = Modifier.size(81.dp),
                    state = state.logo,
                    onEmojiChanged = onEmojiChanged
                )
                // The remaining width after the fixed 81dp picker is split 23:192 between gap and
                // grid, so a 296dp row leaves 215dp, giving a 23dp gap and a 192dp grid.
                Spacer(Modifier.weight(23f))
                ColorGrid(
                    modifier = Modifier.weight(192f),
                    colors = state.colors,
                    onColorClick = onColorClick
                )
            }
        }

        else -> {
            // Without colors, the picker is centered alone within the caller's modifier bounds.
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                EmojiPicker(
                    modifier = Modifier.size(81.dp),
                    state = state.logo,
                    onEmojiChanged = onEmojiChanged
                )
            }
        }
    }
}
