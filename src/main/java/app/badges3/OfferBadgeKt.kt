/*
 * Draws an offer badge as a drawable background filling the caller-sized box, with a bold percent
 * sign centered on top in the theme's badge text color and the given font size.
 */
package app.badges3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.SecondaryFonts
import app.theme.withFontSize
import app.theme.withFontWeight
import com.selmenix.squad.R

@Composable
fun OfferBadge(modifier: Modifier = Modifier, fontSize: TextUnit = 11.sp) {
    Box(modifier = modifier) {
        // Drawn first so it sits beneath the text; fillMaxSize makes it take whatever size the
        // caller's modifier gives the Box, and the null contentDescription lets accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.bg_new_offer_badge),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        Text(
            text = "%",
            modifier = Modifier.align(Alignment.Center),
            style = SecondaryFonts.family
                .withFontWeight(FontWeight.Bold)
                .withFontSize(fontSize),
            color = SelmenixColorsLocal.current.badgeText
        )
    }
}
