/*
 * Draws a tappable invite card from a UserShareInviteState. The avatar sits on the left, the
 * referral title and the user's public id are stacked in the middle, and a share icon sits at the
 * end. The whole row is one click target. The caller's modifier is applied first, so size and
 * placement set outside take effect before the card's own clip, background and padding.
 */
package app.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.PlaceholderAvatar
import app.theme.AppFontFamily
import app.theme.AppTextStyles.titleTextStyle as TitleTextStyle
import com.selmenix.squad.R
import androidx.compose.material3.Text
import compose.widgets2.TintedIcon

@Composable
fun ShareInviteScreen(modifier: Modifier = Modifier, state: UserShareInviteState, onClick: () -> Unit) {
    // Clip comes before background and clickable, so the grey fill and the click ripple both keep
    // the 16dp rounded corners. Padding comes last, so it insets the content while staying inside
    // the touch area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFF8F8F8))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlaceholderAvatar(modifier = Modifier.size(48.dp), url = state.avatarUrl)
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column all width left after the fixed avatar, spacers and
        // icon, which pushes the icon to the end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.referral_title),
                style = TitleTextStyle,
            )
            Text(
                text = state.publicId,
                style = TextStyle(
                    color = Color(0xFF878593),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                )
            )
        }
        Spacer(Modifier.width(16.dp))
        // A null contentDescription marks the icon as decorative for accessibility services.
        TintedIcon(
            painter = painterResource(R.drawable.ic_share),
            contentDescription = null,
            modifier = Modifier.width(20.dp),
            tint = Color(0xFF6B28E6),
        )
    }
}
