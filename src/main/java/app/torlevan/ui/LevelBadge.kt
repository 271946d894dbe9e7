/*
 * Draws a level badge with a ConstraintLayout that places the level icon and the level text
 * through two constraint references. The text is centred on the parent, and its padding sets the
 * size of the badge. The icon uses FillBounds, so it stretches to whatever bounds its constraints
 * give it, ignoring its own aspect ratio.
 */
package app.torlevan.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

/** The user's level on the recap: the level icon stretched behind the level number (see ProfitLabelContent). */
@Composable
fun LevelBadge(text: String, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier) {
        val (iconRef, labelRef) = createRefs()
        Image(
            painter = painterResource(R.drawable.ic_daily_recap_level),
            contentDescription = null,
            modifier = Modifier.constrainAs(iconRef, ConstraintLambda),
            contentScale = ContentScale.FillBounds
        )
        // The style nesting reads from the inside out: bold AppFontFamily, then the levelText
        // colour of the current palette, then 9sp.
        Text(
            text = text,
            modifier = Modifier.constrainAs(labelRef) { centerTo(parent) }.padding(horizontal = 3.dp, vertical = 4.5.dp),
            style = withFontSize(withColor(fromFamilyWeight(AppFontFamily, FontWeight.Bold), LocalAppColors.current.levelText), 9.sp)
        )
    }
}
