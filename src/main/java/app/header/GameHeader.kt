/*
 * Draws a game card's header from GameUiState as a column. Its first row holds the event name and
 * at most one trailing label picked by a when; an optional question line sits below. The label is
 * plain text for a start time, bold accent text for the live minute, or a rounded, padded badge
 * that takes its background and text colours from the status itself.
 */
package app.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.betting.ui.GameUiState
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight

/**
 * A game card's header: the event's name, then the start time, the live minute or the status tag
 * (only one of them is set), and the game's question below when it has one.
 */
@Composable
fun GameHeader(
    modifier: Modifier = Modifier,
    state: GameUiState,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name whatever width the trailing label leaves, so a long name
            // cannot push the label off the row.
            Text(
                text = state.eventName,
                modifier = Modifier.weight(1f),
                style = BaseTextStyle.withFontWeight(FontWeight.SemiBold).withFontSize(12.sp).withColor(Color(0xFF9787A5)),
            )
            val live = state.liveTiming
            val status = state.status
            val startTime = state.startTime
            // startTime is checked first, then live timing, then status, so when several are set
            // only the first of them is drawn; when none is set the row shows only the name.
            when {
                startTime != null -> Text(
                    text = startTime,
                    style = BaseTextStyle.withFontSize(12.sp).withColor(Color(0xFF200E51)),
                )
                // Added time follows a plus sign: time "45" with additionalTime 2 reads "45+2",
                // and a null additionalTime adds nothing.
                live != null -> Text(
                    text = live.time + (live.additionalTime?.let { "+$it" } ?: ""),
                    style = BaseTextStyle.withFontWeight(FontWeight.Bold).withFontSize(12.sp).withColor(Color(0xFFFF17CC)),
                )
                status != null -> Text(
                    text = status.status,
                    modifier = Modifier
                        .background(status.backgroundColor, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    style = BaseTextStyle.withFontWeight(FontWeight.Bold).withFontSize(10.sp).withColor(status.textColor),
                )
            }
        }
        state.question?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 4.dp),
                style = BaseTextStyle.withFontWeight(FontWeight.SemiBold).withFontSize(14.sp).withColor(Color(0xFF200E51)),
            )
        }
    }
}
