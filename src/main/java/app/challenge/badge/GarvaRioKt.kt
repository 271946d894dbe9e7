/*
 * Draws a round badge for a DranoVioLogo. Three stacked backgrounds form a ring around the logo's
 * colour, and a Crossfade switches the centre between a progress spinner and the logo itself. The
 * logo is either an emoji drawn as text or an image that Coil's AsyncImage loads from a URL. The
 * caller sets the overall size through modifier and the emoji size through fontSize.
 */
package app.challenge.badge

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.paint.*
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.ui4.parseColorOrDefault
import telnovan.DranoVioLogo

/**
 * isLoading takes precedence over the asset, so the logo is hidden for as long as it is true.
 * progressColor affects only the spinner.
 */
@Composable
internal fun DranoVioBadge(
    modifier: Modifier = Modifier,
    asset: DranoVioLogo,
    fontSize: TextUnit = 50.sp,
    isLoading: Boolean = false,
    progressColor: Color = Color.White
) {
    // The Int overload takes a percentage, so 50 gives fully rounded ends: a circle when the
    // modifier makes the box square, a pill otherwise.
    val shape = RoundedCornerShape(50)

    // Order matters: each padding shrinks the next background, so this draws a 1dp translucent
    // outer ring, then a 2dp Color.White ring, then the logo's own colour inside.
    Box(
        modifier = modifier
            .background(
                color = Color.Black.copy(alpha = 0.2f),
                shape = shape
            )
            .padding(1.dp)
            .background(
                color = Color.White,
                shape = shape
            )
            .padding(2.dp)
            .background(
                color = Color2(asset.backgroundColor.parseColorOrDefault()),
                shape = shape
            ),
        contentAlignment = Alignment.Center
    ){
        // Toggling isLoading fades between the spinner and the logo instead of swapping them
        // instantly.
        Crossfade(
            targetState = isLoading,
            label = "DranoVioBadgeCrossfade"
        ){
            // If the asset matches neither the Emoji nor the Url branch, only the rings and the
            // coloured background are drawn.
            when{
                // The spinner spans 60% of the badge width, leaving a margin inside the ring.
                it -> CircularProgressIndicator(
                    modifier = Modifier.fillMaxWidth(0.6f),
                    color = progressColor,
                )
                // maxLines = 1 keeps a multi-character emoji string on one line. Its size depends
                // on fontSize rather than on the badge size, so a large fontSize in a small badge
                // can overflow the circle.
                asset is DranoVioLogo.Emoji -> Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = asset.emoji,
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
                // A null contentDescription marks the image as decorative for accessibility
                // services. At 0.90f width it sits just inside the ring.
                asset is DranoVioLogo.Url -> AsyncImage(
                    modifier = Modifier
                        .fillMaxWidth(0.90f),
                    model = asset.url,
                    contentDescription = null,
                )
            }
        }
    }

}
