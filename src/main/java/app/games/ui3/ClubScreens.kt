/*
 * Draws a tappable bet-modify row: a rounded gradient strip holding a club badge, a title and an
 * edit label. BetModifySection puts ClubHeader first in its row; the badge is two stacked
 * circle-shaped layers with an icon and a name image. Taps on the row go to the caller's onClick,
 * which does nothing by default, and no state is kept.
 */
package app.games.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenix.squad.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.card.clickable as appClickable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.media.surface
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.RowSpacer as WeightSpacer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight

// ---------------------------
// Club badge: icon and name on a round background
// ---------------------------
@Composable
fun ClubHeader() {
    Box {
        // matchParentSize does not count when the Box is measured, so this back layer takes the
        // size that the Row gives the Box and does not make it larger.
        Spacer(
            Modifier
                .matchParentSize()
                .surface(CircleShape, Color(0xFF0C122E))
        )
        // The 1dp bottom padding comes before the front surface, so the Row's pill stops 1dp above
        // the bottom of the Box and that strip of the back layer's color shows beneath it.
        Row(
            modifier = Modifier
                .padding(bottom = 1.dp)
                .surface(CircleShape, Color(0xFF0D0F18))
                .padding(start = 4.dp, top = 3.5.dp, end = 6.dp, bottom = 3.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_club),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                contentScale = ContentScale.FillBounds
            )
            Spacer(Modifier.width(4.dp))
            // Only the height is fixed, so the name image keeps its proportions and its width
            // follows from scaling it to 14dp high.
            Image(
                painterResource(R.drawable.ic_club_name),
                contentDescription = null,
                modifier = Modifier.height(14.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

// ---------------------------
// Bet Modify Section
// ---------------------------
@Composable
fun BetModifySection(
    onClick: () -> Unit = {}
) {

    // The three stops are evenly spaced and the last two match, so the lighter color blends into
    // the dark one over the first half of the gradient and the second half stays dark.
    val gradient = listOf(
        Color(0xFF363777),
        Color(0xFF171C32),
        Color(0xFF171C32)
    )

    // The click modifier comes before the background and padding, so the whole row, padding
    // included, receives taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(onClick = onClick)
            .background(
                Brush.linearGradient(gradient),
                RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        ClubHeader()

        HorizontalSpacer(width = 8.dp)

        Text(
            text = stringResource(R.string.club_bet_modify_title),
            style = BaseTextStyle
                .withWeight(FontWeight.W600)
                .withSize(14.sp)
                .withColor(Color(0xFFC5C3EF))
        )

        WeightSpacer()

        Text(
            text = stringResource(R.string.common_edit),
            modifier = Modifier
                .background(Color(0xFF353673), RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp, vertical = 3.5.dp),
            style = BaseTextStyle
                .withWeight(FontWeight.W600)
                .withSize(14.sp)
                .withColor(Color(0xFFC5C3EF))
        )
    }
}
