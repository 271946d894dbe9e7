/*
 * Draws one rounded row for a team card: the current level and bonus on the left, a progress bar
 * in the middle taking the remaining width, and the next level and its bonus on the right. A null
 * nextLevel is the max-level case. levelBrush then turns the right column grey, and its texts
 * switch to the maximum label and a dash.
 */
package app.teamcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.ui.ProgressCard
import com.selmenix.squad.R
import app.theme.AppFontFamily

/**
 * Wrapped in lazy so the gradient brush is created once on first access and then shared by every
 * row that uses it.
 */
val levelGradient =
    lazy {
        Brush.horizontalGradient(
            listOf(
                Color(0xFF00FF94),
                Color(0xFF1DBFF2)
            )
        )
    }

@Composable
fun UserInfoContent(modifier: Modifier, state: TeamCardUserInfoUiState) {
    Row(
        modifier = modifier
            .background(Color(0xFF371652), RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // Two spans in one Text: the level label, uppercased, then a newline and the bonus as a
        // percent, so maxLines 2 fits both lines.
        Text(
            modifier = Modifier.offset(y = (-2).dp),
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Color(0xFFDACAEE),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    )
                ) {
                    append(
                        stringResource(
                            R.string.card_level,
                            state.level
                        ).uppercase()
                    )
                }
                withStyle(
                    SpanStyle(
                        color = Color(0xFFF4EFFB),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = AppFontFamily
                    )
                ) {
                    append("\n${state.bonus}%")
                }
            },
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Spacer(modifier = Modifier.width(24.dp))
        // weight 1f gives the bar all the width left after the two text columns and the fixed
        // spacers.
        ProgressCard(
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            state = state.progressState,
            textSize = 18.sp,
            startPadding = 8F,
            topPadding = 12F
        )
        Spacer(modifier = Modifier.width(24.dp))
        Text(
            modifier = Modifier.offset(y = (-2).dp),
            text = buildAnnotatedString {
                // Both spans use the same brush, so the whole right column is either the gradient
                // or grey.
                withStyle(
                    SpanStyle(
                        brush = levelBrush(state.nextLevel),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    )
                ) {
                    // With nextLevel 3 this reads the level label for 3. With null it reads the
                    // short maximum label.
                    state.nextLevel?.let { append(stringResource(R.string.card_level, it).uppercase()) }
                        ?: append(stringResource(R.string.common_maximumLevel_short).uppercase())
                }
                withStyle(
                    SpanStyle(
                        brush = levelBrush(state.nextLevel),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = AppFontFamily
                    )
                ) {
                    // bonusNextLevel is shown only when a next level exists. At max a dash is
                    // shown even if the value is set.
                    state.nextLevel?.let { append("\n${state.bonusNextLevel}%") } ?: append("\n-")
                }
            },
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Any non-null level, including 0, gets the shared gradient. Only null falls back to the solid
 * grey.
 */
fun levelBrush(number: Int?): Brush =
    number?.let { levelGradient.value } ?: SolidColor(Color(0xFF696074))
