package dravotor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedText
import app.animation2.OutlinedTextStyle
import app.theme.AppFonts
import club.quavivan.model.DravoTorItemUI
import app.graphics.paint.*
import w2.b0_2

/**
 * Draws one perk's icon, with an optional multiplier badge in its corner.
 */
internal class PerkRowContent(private val perk: DravoTorItemUI) {
    @Composable
    operator fun invoke() {
        // The box height comes from the perk, so icon sizes can differ per row.
        Box(
            modifier = i_2.i(Modifier, perk.iconHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn before the badge so that, in Box order, the badge sits on top.
            Image(
                painter = painterResource(perk.iconRes),
                contentDescription = null,
                modifier = i_2.d(Modifier),
                contentScale = i2.f_2.a_2.c,
            )

            // The badge is drawn only when multiplier is non-null and reads as "x" plus the value,
            // e.g. "x2".
            perk.multiplier?.let { multiplier ->
                OutlinedText(
                    modifier = f_2.b(Modifier.align(Alignment.BottomEnd), 2.dp, 2.dp),
                    text = "x$multiplier",
                    style = OutlinedTextStyle(
                        style = TextStyle(
                            color = k1_2.g,
                            fontSize = 14.sp,
                            fontWeight = b0_2.o_3,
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
