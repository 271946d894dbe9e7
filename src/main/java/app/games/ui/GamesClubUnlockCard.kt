/*
 * Draws a full-width clickable card that invites the user to unlock the club, with a header, a
 * promo line and a pill-styled unlock label laid out left to right. The row sits on a dark
 * horizontal gradient with rounded corners. The whole row, not just the label, reacts to taps
 * through the card clickable modifier and calls onClick, which defaults to a no-op.
 */
package app.games.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.games.ui3.ClubHeader
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.ui.card.clickable as cardClickable
import com.selmenix.squad.R
import ui.autosize.RowSpacer
import ui.autosize.SpacerHeight

@Composable
fun ClubUnlockContent(modifier: Modifier = Modifier, onClick: () -> Unit = GamesClubUnlockNoOp0) {
    // The clickable comes before background and padding, so the tap area covers the full card. The
    // trailing padding insets the content 8dp inside the gradient. The last two gradient stops are
    // equal, so the colour shift happens only across the first half.
    Row(modifier.fillMaxWidth().cardClickable(onClick = onClick).background(Brush.horizontalGradient(listOf(Color(0xFF363777), Color(0xFF171C32), Color(0xFF171C32))), shape = RoundedCornerShape(10.dp)).
        padding(8.dp), verticalAlignment = Alignment.CenterVertically)
    {
        ClubHeader()
        SpacerHeight(8f)
        Text(text = stringResource(R.string.games_club_playBeforeOthers), style = withColor(withFontSize(fromFamilyWeight(AppFontFamily, FontWeight.W600), 14.sp), Color(0xFFC5C3EF)))
        RowSpacer()
        Text(
                text = stringResource(R.string.games_club_unlock),
                modifier = Modifier.Companion.background(Color(0xFF353673), RoundedCornerShape(6.dp)).padding(6.dp),
                style = withColor(withFontSize(fromFamilyWeight(AppFontFamily, FontWeight.W600), 14.sp), Color(0xFFC5C3EF))
        )
    }
}

/**
 * Shared no-op default, so the card is inert unless a caller supplies onClick.
 */
private object GamesClubUnlockNoOp0: ()->Unit { override fun invoke() {} }
