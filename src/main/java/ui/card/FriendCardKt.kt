/*
 * Renders a centered vertical stack of a game's text details from a GameUiState. The event name is
 * always shown, while the start time, status, live timing label and question each appear only when
 * their field is non-null. Each optional block except the question is preceded by a 4 dp spacer,
 * so the question sits directly under whatever was shown before it. The live timing block hands
 * its data to renderScalingLabel, which draws a blinking dot next to the time.
 */
package ui.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.betting.ui.GameUiState
import app.ui.modifier.shapedBackground
import app.theme.AppFontFamily
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerHeight
import w2.b0_2

/**
 * The caller's modifier goes only to the outer Column; each child builds its own modifier.
 */
@Composable
fun renderCard(modifier: Modifier = Modifier, state: GameUiState) {

    // CenterHorizontally centers children narrower than the column, and TextAlign.Center on the
    // texts also centers wrapped lines inside each Text.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

        // A. Event name
        Text(
            text = state.eventName,
            style = AppTextStyles.titleTextStyle.withColor(LocalAppColors.current.darkText).withFontSize(16.sp),
            textAlign = TextAlign.Center
        )

        // B. Date/Time
        state.startTime?.let { time ->
            SpacerHeight(padding = 4.dp)
            // The start time uses a fixed gray instead of a LocalAppColors value, so it does not
            // change with the theme colors.
            Text(
                text = time,
                style = fromFamilyWeight(
                    AppFontFamily, b0_2.f
                ).withColor(Color(0xFF606060)).withFontSize(14.sp)
            )
        }

        // C. Status Pill
        state.status?.let { status ->
            SpacerHeight(padding = 4.dp)
            // Only a non-null status reaches the pill, and its top gap comes from the spacer just
            // above.
            BoostLevel(status = status)
        }

        // D. Live timing label
        state.liveTiming?.let { timing ->
            SpacerHeight(padding = 4.dp)
            // The background is applied before the padding, so the 4 dp padding sits inside the
            // rounded light-gray box; 5.dp becomes the dot's diameter and 12.sp the label's font
            // size.
            renderScalingLabel(
                state = timing,
                fontSize = 12.sp,
                size = 5.dp,
                modifier = Modifier.shapedBackground(
                    shape = RoundedCornerShape(4.dp),
                    color = Color(0xFFF2F3F8)
                ).padding(4.dp)
            )
        }

        // E. The question
        state.question?.let { question ->
            Text(
                text = question,
                style = fromFamilyWeight(
                    AppFontFamily, b0_2.o_3
                ).withFontSize(20.sp).withColor(LocalAppColors.current.darkText),
                modifier = Modifier.fillMaxWidth(0.9f),
                textAlign = TextAlign.Center
            )
        }
    }
}
