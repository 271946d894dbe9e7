/*
 * Draws a perk's icon in a box as tall as the perk's iconHeight. When the perk carries a
 * multiplier, it also draws an outlined x-multiplier badge over the box's bottom-end corner.
 */
package dravotor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedText
import app.animation2.OutlinedTextStyle
import app.theme.AppFonts
import club.quavivan.model.DravoTorItemUI
import androidx.compose.ui.text.font.FontWeight

internal class PerkRowContent(private val perk: DravoTorItemUI) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.height(perk.iconHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            // FillHeight scales the image to the box height while keeping its aspect ratio, so the
            // width follows the drawable's proportions.
            Image(
                painter = painterResource(perk.iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.FillHeight,
            )

            // A null multiplier hides the badge; of the rows buildPerks makes, only the diamond
            // row sets one, drawn as x2.
            perk.multiplier?.let { multiplier ->
                OutlinedText(
                    modifier = Modifier.align(Alignment.BottomEnd).offset(2.dp, 2.dp),
                    text = "x$multiplier",
                    style = OutlinedTextStyle(
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = AppFonts.fontFamily,
                        ),
                        outlinedColor = Color(0xFF4E0070),
                        outlinedWidth = 2.dp,
                    ),
                )
            }
        }
    }
}
