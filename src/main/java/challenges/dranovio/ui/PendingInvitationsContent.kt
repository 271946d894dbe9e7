/*
 * Composable banner that shows the pending invitation count and runs onClick when tapped. With a
 * null count, a 12 dp spacer takes its place, so some gap remains.
 */
package challenges.dranovio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import androidx.compose.ui.res.stringResource
import ui.autosize.SpacerWidth
import app.challenges2.TormeFenState
import app.theme.AppFonts
import app.theme.LocalAppColors
import theme.fontStyle
import app.theme.withColor
import app.avatar.bottomsheet.textStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun PendingInvitationsContent(
    state: TormeFenState,
    onClick: () -> Unit
) {
    // Only null hides the banner; a count of 0 is non-null, so it still renders.
    state.nbPendingInvits?.let {
        // Padding comes before height, so the 54 dp is the white card itself and the 12 dp margin
        // lies outside the click area and background.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .height(54.dp)
                .clickable(onClick = onClick)
                .background(Color.White, RoundedCornerShape(16))
            ,
            contentAlignment = Alignment.Center
        ) {
            // A single space joins the count and the localized label; for example, 3 yields "3 "
            // followed by the resource text.
            Text(
                text = "$it ${stringResource(R.string.friends_invitationPending)}",
                style = textStyle(18, fontStyle(AppFonts.main, FontWeight.W600))
                    .withColor(LocalAppColors.current.primary)
            )
        }
    } ?: SpacerWidth(12.dp)
}
