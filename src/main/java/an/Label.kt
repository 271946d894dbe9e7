/*
 * Draws the title of one invitation-list section as bold 18 sp text in the theme's primary text
 * colour.
 */
package an

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

/** The title of one section of the invitation lists. */
@Composable
fun Label(modifier: Modifier = Modifier, text: String) {
    // The caller's modifier comes first, so the 16 dp horizontal and 8 dp vertical padding falls
    // inside whatever size or background it sets.
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(18.sp).withColor(LocalAppColors.current.primaryText),
    )
}
