/*
 * Draws a gift as a stacked box: the image layer first, then the optional text above it, so the
 * outlined text always sits on top of the picture. The caller's modifier sets the box's size, and
 * the image fills it. Both layers read only from the GiftUi passed in.
 */
package app.gift.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.season.ui.GiftUi
import app.season.ui.ImageSource
import app.theme.AppFontFamily
import app.ui.card.rememberImageLoader
import coil.compose.AsyncImage
import components.OutlinedTextContent

/**
 * A pass step's gift: its image (from a URL or a resource) filling the box, and its text (e.g.
 * "x10") outlined in [size] at the lower left, or at the bottom centre for the unlocked banner ([isBanner4]).
 */
@Composable
fun drawGiftBanner(modifier: Modifier = Modifier, isBanner4: Boolean = false, gift: GiftUi, size: TextUnit) {
    Box(modifier = modifier) {
        when (val image = gift.image) {
            is ImageSource.Url -> AsyncImage(
                model = image.urlImage,
                contentDescription = null,
                imageLoader = rememberImageLoader(),
                modifier = Modifier.fillMaxSize()
            )
            is ImageSource.Icon -> Image(painterResource(image.iconRes), null, Modifier.fillMaxSize())
            // With no image, the box stays empty apart from the text, if there is any.
            null -> Unit
        }
        // BiasAlignment runs from -1 to 1 on each axis, so (0, 1) is bottom centre and (-0.8, 0.9)
        // sits near the lower left, a little in from both edges. A null text draws no outline
        // layer at all.
        gift.text?.let { text ->
            OutlinedTextContent(
                modifier = Modifier.align(if (isBanner4) BiasAlignment(0f, 1f) else BiasAlignment(-0.8f, 0.9f)),
                text = text,
                style = TextStyle(
                    color = Color.White,
                    fontSize = size,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = AppFontFamily
                ),
                outlineColor = Color(0xFF4E0070),
                outlineWidth = 2
            )
        }
    }
}
