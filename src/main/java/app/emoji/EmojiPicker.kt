/*
 * Shows a challenge logo tile: a cropped remote image for a URL logo, or an emoji on an animated
 * background color for an icon logo, with an emoji picker dialog for icon logos. EmojiPicker keeps
 * a local showEmojiPicker flag. Only the two tap handlers in the icon branch set it, and setting
 * it composes EmojiPopupMenu, a Dialog that hosts EmojiPickerSheet. A pick goes to the caller's
 * onEmojiChanged and then clears the flag, while a dismiss clears it with no callback.
 */
package app.emoji

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.challenge5.ChallengeLogo
import coil.compose.AsyncImage
import com.selmenix.squad.R
import app.media.surfaceWithBrush as brushSurface
import app.media.surface
import challenges.dranovio.ui.clickableWithoutIndication as tappable

/**
 * Wraps the picker sheet in a Dialog and sends each selection straight to onEmojiChanged. Closing
 * the dialog after a pick is left to the caller, which EmojiPicker does by clearing its own flag.
 */
@Composable
fun EmojiPopupMenu(
    onDismiss: () -> Unit,
    onEmojiChanged: (String) -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            EmojiPickerSheet(
                onEmojiChanged = onEmojiChanged
            )
        }
    )
}

@Composable
fun EmojiPicker(
    modifier: Modifier = Modifier,
    state : ChallengeLogo,
    onEmojiChanged: (String) -> Unit
) {
    // The flag is remembered, so the open dialog survives recomposition of this tile.
    var showEmojiPicker by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // For any ChallengeLogo that is neither Url nor IconLogo, the Box stays empty and nothing
        // can open the picker.
        if (state is ChallengeLogo.Url) {
            AsyncImage(
                model = state.url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop,
            )
        } else if (state is ChallengeLogo.IconLogo) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .tappable { showEmojiPicker = true },
                contentAlignment = Alignment.TopStart
            ) {
                // The value passed here, state.size, is a Color, so a change to it fades the
                // background to the new color instead of jumping.
                val emojiTransition =
                    animateColorAsState(state.size, label = "background_transitions")
                // The layers run outward to inward: a 1dp translucent white border on a 16dp
                // rounded shape, then 2dp of padding, then the filled inner surface. The inner
                // radius of 16 - 2 = 14dp keeps its curve parallel to the border. When isVisible
                // is true, the whole tile is first shrunk by 1dp at its end and bottom edges.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(if (state.isVisible) Modifier.padding(end = 1.dp, bottom = 1.dp) else Modifier)
                        .surface(
                            RoundedCornerShape(16.dp),
                            Color.Transparent,
                            BorderStroke(
                                width = 1.dp,
                                color = Color.White.copy(0.2f)
                            )
                        )
                        .padding(2.dp)
                        .surface(RoundedCornerShape(16.dp - 2.dp), emojiTransition.value), // Adjusted to inner corner
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = state.icon,
                        style = TextStyle(fontSize = 45.sp, textAlign = TextAlign.Center)
                    )
                }
                // The 24dp edit badge is aligned to the bottom-end corner over the tile. Its tap
                // handler opens the same picker as the tile's own handler.
                if (state.isVisible) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_edit),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .tappable { showEmojiPicker = true }
                            .brushSurface(
                                RoundedCornerShape(8.dp),
                                Brush.linearGradient(
                                    listOf(
                                        Color(0xFF8F45DA),
                                        Color(0xFF6B28E6)
                                    )
                                ),
                                BorderStroke(
                                    width = 1.dp,
                                    color = Color(0xFF6B28E6)
                                )
                            )
                            .padding(3.dp)
                            .align(Alignment.BottomEnd),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }

    // The dialog is composed outside the Box, so it depends only on the flag and not on which logo
    // branch is drawn.
    if (showEmojiPicker) {
        // The caller's callback runs before the flag is cleared, so a chosen emoji is delivered
        // before the dialog leaves composition.
        EmojiPopupMenu(
            onDismiss = { showEmojiPicker = false },
            onEmojiChanged = { newEmoji ->
                onEmojiChanged(newEmoji)
                showEmojiPicker = false
            }
        )
    }
}
