/*
 * Draws one horizontal line of a 24dp icon, an 8dp gap and a bold 16sp title in the app font, all
 * vertically centred. Only the modifier comes from the caller, so the icon, text and colour are
 * fixed.
 */
package telsato

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import com.selmenix.squad.R

/** The club pass line that the paywall shows when it was opened from the pass: its icon and title. */
@Composable
fun TelsaToPerks(modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // title that follows.
        Image(
            painter = painterResource(R.drawable.ic_club_super_pass),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The colour is a literal, not a theme value, so it stays the same under any palette.
        Text(
            text = stringResource(R.string.club_dortazo_pass_title),
            style = TextStyle(
                color = Color(0xFFC5C3EF),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
        )
    }
}
