/*
 * Renders a single row that pairs a club upgrade title with a compact tonal button, which reports
 * taps through onClick. The title takes all the width the button leaves, and both are centered
 * vertically.
 */
package clubcard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonsTypeText
import app.button.Corner
import app.button.TextButton
import com.selmenix.squad.R
import app.animation2.ShrinkingColorText
import app.theme.AppFonts

object ClubUpgradeBanner {
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f makes the row measure the button first, so the button keeps its width and
            // the title gets whatever space remains.
            ShrinkingColorText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.profile_club_upgrade_banner_title),
                style =
                    TextStyle(
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        color = Color(0xFFC5C3EF),
                    ),
            )
            // A fixed 34 dp height, 8 dp corners on all four sides, 14 sp text and 8 dp horizontal
            // padding keep the button small beside the 16 sp title.
            TextButton(
                text = stringResource(R.string.club_upgrade_banner_action),
                modifier = Modifier.height(34.dp),
                type =
                    ButtonsTypeText.tonal
                        .withCorner(Corner(8.dp, 8.dp, 8.dp, 8.dp))
                        .withTextSize(14.sp)
                        .withPadding(
                            PaddingValues(
                                horizontal = 8.dp,
                            ),
                        ),
                onClick = onClick,
            )
        }
    }
}
