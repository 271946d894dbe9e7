/*
 * Renders a card's level strip as one horizontal row. The current level and boost sit on the left,
 * a progress bar or pack icon fills the middle, and the next level and boost or a maximum-level
 * marker sit on the right. Whether state.nextBoost is null decides both the middle and the right
 * part.
 */
package carddetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.ui.CardProgressUiState
import app.card.ui.PackIcon
import app.card.ui.ProgressCard
import com.selmenix.squad.R
import java.util.Locale
import ui.autosize.SpacerHeight

/**
 * Only the non-null nextBoost branch reads fraction and progressState, so at maximum level both
 * are ignored.
 */
@Composable
internal fun CardLevelInfo(
    modifier: Modifier = Modifier,
    state: CardDetailsInfoUiState,
    fraction: Float = 0f,
    progressState: CardProgressUiState
) {
    // RoundedCornerShape(27) is a percentage of the smaller side, so the corner radius scales with
    // the row height.
    Row(
        modifier = modifier
            .background(Color(0xFF371652), RoundedCornerShape(27))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(vertical = 3.dp),
            text = buildAnnotatedString {
                withStyle(SpanStyle(Color(0xFFDACAEE), 12.sp, FontWeight.W600)) {
                    // Locale.ROOT keeps the uppercasing independent of the device locale. The
                    // trailing newline puts the value on a second, centered line of the same Text.
                    append(stringResource(R.string.card_level, state.currentLevel).uppercase(Locale.ROOT)+"\n")
                }
                withStyle(SpanStyle(Color(0xFFF4EFFB), 18.sp, FontWeight.W700)) {
                    // There is no formatting or rounding: a currentBoost of 15 shows as 15%.
                    append(state.currentBoost.toString()+"%")
                }
            },
            textAlign = TextAlign.Center
        )

        SpacerHeight(height = 15.dp)

        // Without a next boost the card is at its maximum level and no progress bar is shown
        if (state.nextBoost == null) {
            // weight(1f, true) lets the middle element fill the width the two side texts leave, in
            // both branches.
            PackIcon(Modifier.weight(1f, true).height(25.dp), 18.sp)
        } else {
            // With animated = false the bar is drawn directly at fraction, so the default 0f shows
            // it empty.
            ProgressCard(
                modifier = Modifier.weight(1f, true).height(25.dp),
                state = progressState,
                progress = fraction,
                textSize = 18.sp,
                animated = false
            )
        }

        SpacerHeight(height = 15.dp)

        // Text returns Unit, so this let always yields a non-null value, and the elvis fallback
        // runs only when nextBoost is null.
        state.nextBoost?.let { boost ->
            Text(
                modifier = Modifier,
                text = buildAnnotatedString {
                    withStyle(SpanStyle(
                        brush = Brush.horizontalGradient(listOf(Color(0xFF00FF94), Color(0xFF1DBFF2))),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600)
                    ) {
                        append(stringResource(R.string.card_level, state.nextLevel).uppercase(Locale.ROOT)+"\n")
                    }
                    withStyle(SpanStyle(
                        brush = Brush.horizontalGradient(listOf(Color(0xFF52FFB7), Color(0xFF32DFD2))),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.W700)
                    ) {
                        append(boost.toString()+"%")
                    }
                },
                textAlign = TextAlign.Center
            )
        } ?: Text(modifier = Modifier,
            text = buildAnnotatedString {
                withStyle(SpanStyle(Color(0xFFDACAEE), 12.sp, FontWeight.W600)) {
                    // This fallback keeps the two-line shape of the next-level column, with a dash
                    // in place of a percentage.
                    append(stringResource(R.string.common_maximumLevel_short).uppercase(Locale.ROOT)+"\n")
                }
                withStyle(SpanStyle(Color(0xFFDACAEE), 19.sp, FontWeight.W700)) {
                    append("-")
                }
            },
            textAlign = TextAlign.Center)
    }
}
