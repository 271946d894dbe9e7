/*
 * Draws a rounded, bordered row with a title on the left and a gradient shop pill on the right.
 * Tapping the pill calls onClick, which does nothing by default. GameCardsScreen shows this row in
 * place of its card list when its state asks for the empty view.
 */
package evbefen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.theme.LocalAppColors as LocalOmadaColors
import theme.LocalOmadaGradients
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor

@Composable
fun BonusCardsEmpty(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The border comes before the padding, so the 16dp padding sits inside the 1dp rounded
    // outline, not outside it.
    Row(
        modifier = modifier
            .border(width = 1.dp, color = Color(0xFFEDEEF3), shape = RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives the title all the width that the Spacer and pill leave, so a long title
        // wraps instead of pushing the pill out of the row.
        Text(
            modifier = Modifier.weight(1F),
            text = stringResource(id = R.string.games_bet_flow_bonus_cards_empty_title),
            style = SelmenixTextStyles.bodyTextStyle.withColor(LocalOmadaColors.current.textPrimary)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Modifier order matters here. Because clickable is outermost, taps register over the
        // whole pill, padding included. The background is drawn before the padding, so the
        // gradient fills the padded area.
        Text(
            modifier = Modifier
                // Clickable without a ripple indication
                .composed {
                    // Inside composed, remember keeps one MutableInteractionSource for this
                    // element across recompositions instead of creating a new one each time.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                }
                .background(
                    brush = Brush.radialGradient(LocalOmadaGradients.current.primary),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            text = stringResource(id = R.string.games_bet_flow_bonus_cards_empty_shop),
            style = SelmenixTextStyles.titleTextStyle.withColor(Color.White)
        )
    }
}
