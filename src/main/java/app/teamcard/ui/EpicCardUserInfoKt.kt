/*
 * Renders an epic card's serial number and its stock line inside a filled, rounded column, all
 * taken from a TeamEpicCardUserInfoUiState. Both texts start from the title style; the second is
 * made bold, 19sp and recolored.
 */
package app.teamcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTextStyles.titleTextStyle as titleTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import app.animation2.ShrinkingColorText
import com.selmenix.squad.R

@Composable
fun EpicCardUserInfo(
    modifier: Modifier,
    state: TeamEpicCardUserInfoUiState,
) {
    Column(
        modifier = modifier.background(
            Color(0xFF371652),
            RoundedCornerShape(16)
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = state.serialNumber.uppercase(),
                style = titleTextStyle.withColor(
                    Color(0xFFDACAEE)
                )
            )
            ShrinkingColorText(
                modifier = Modifier,
                text = stringResource(
                    R.string.profile_room_card_epic_cardsLeft,
                    state.remainingStock,
                    state.totalPrinted
                ),
                style = titleTextStyle
                    .withFontWeight(FontWeight.Bold)
                    .withFontSize(19.sp)
                    .withColor(Color(0xFFFF17DA))
            )
        }
    )
}
