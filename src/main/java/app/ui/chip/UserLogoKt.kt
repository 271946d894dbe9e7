/*
 * Shows a small rounded badge with a user icon and a number, both in the same greyish-blue tint.
 * The number comes from userIndex through formatKiloTruncated, and the badge uses fixed colours, 4
 * dp corners and 4 dp inner padding rather than theme values.
 */
package app.ui.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily as SelmenixFontFamily
import app.ui4.formatKiloTruncated
import com.selmenix.squad.R

@Composable
fun UserLogo(modifier: Modifier = Modifier, userIndex: Int) {
    // Badge fill; textColor tints both the icon and the number so they match.
    val color = Color(0xFFEAEBF1)
    val textColor = Color(0xFF9699BC)
    // Background comes before padding, so the fill and rounded corners also cover the 4 dp of
    // padding around the content.
    Row(modifier = modifier
        .background(color, RoundedCornerShape(4.dp))
        .padding(4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Fixed at 16 dp; with top alignment the icon and the text share their top edge rather
        // than their centre.
        Icon(
            painter = painterResource(R.drawable.ic_user_logo),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = textColor
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = userIndex.formatKiloTruncated(),
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = SelmenixFontFamily
            )
        )
    }

}
