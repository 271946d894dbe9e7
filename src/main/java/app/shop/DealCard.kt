/*
 * Draws a deal card: a Box whose rounded surface is filled with a gradient picked from the item's
 * star level. The Box reacts to taps only when the state allows it, and it holds a LabelText that
 * gets the asset URL plus an offset and a scale taken from the state's camera.
 */
package app.shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphics.paint.Brush
import app.graphics.paint.Color2
import app.graphics.paint.Base
import app.graphics.paint.ColorUtils
import app.image.AssetThumbnailUi
import app.media.surfaceWithBrush
import app.ui.dailydeal.StarLevel
import e7.LabelText
import app.ui.card.ImageSpec
import u1.OffsetSpec
import ui.corner.CornerShapes

@Composable
fun DealCard(
    modifier: Modifier = Modifier,
    state: AssetThumbnailUi,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .surfaceWithBrush(
                shape = CornerShapes.percentShape(25),
                brush = when (state.rarity) {
                    // The when is used as a value and has no else branch, so each StarLevel needs
                    // its own case here to compile; every case is a two-stop linear gradient.
                    StarLevel.BASIC -> Brush.linearGradient(
                        listOf(
                            Color2(ColorUtils.fromArgbLong(0xFFF8FFFB)),
                            Color2(ColorUtils.fromArgbLong(0xFFDDFFEB))
                        )
                    )
                    StarLevel.SILVER -> Brush.linearGradient(
                        listOf(
                            Color2(ColorUtils.fromArgbLong(0xFFFFFFFF)),
                            Color2(ColorUtils.fromArgbLong(0xFFDFEEFF))
                        )
                    )
                    StarLevel.GOLD -> Brush.linearGradient(
                        listOf(
                            Color2(ColorUtils.fromArgbLong(0xFFFFFFFF)),
                            Color2(ColorUtils.fromArgbLong(0xFFFFF1DD))
                        )
                    )
                    // RAINBOW starts from Color2.Base instead of a literal, so any change to Base
                    // also changes this card's first stop.
                    StarLevel.RAINBOW -> Brush.linearGradient(
                        listOf(
                            Color2.Base,
                            Color2(ColorUtils.fromArgbLong(0xFFF0E0FF))
                        )
                    )
                }
            )
            // Only clickable cards react to taps.
            .then(if (state.clickable) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        // The camera's x and y become the image offset, and its displayScale becomes the image
        // scale.
        val camera = state.camera
        LabelText(
            text = state.url,
            null,
            modifier = Modifier
                .fillMaxSize(),
            offset = ImageSpec.Offset(OffsetSpec(camera.x, camera.y)),
            size = ImageSpec.Scale(camera.displayScale),
        )
    }
}
