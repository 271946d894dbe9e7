/*
 * Draws the bet slip's send button as a rounded 56 dp column. Its fill, its tap handling and its
 * content all follow from one enabled flag plus the loading state. A request in flight replaces
 * both texts with a white spinner. Otherwise the title always shows, and the points-and-profit
 * line appears only when there is a bet.
 */
package app.betbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight

/**
 * The button that sends the slip's bets: its [text], with the potential league points and profit
 * below; a spinner while [isLoading]. It takes no tap without a bet or while loading.
 */
@Composable
fun PlaceBetsButton(
    modifier: Modifier = Modifier,
    betsCount: Int,
    potentialLeaguePoints: Int,
    potentialProfit: String,
    isLoading: Boolean,
    onClick: () -> Unit,
    text: String,
) {
    // With betsCount 0, or while loading, enabled is false, so the column takes the pale fill and
    // ignores taps.
    val enabled = betsCount > 0 && !isLoading
    // Background and clickable come before the padding, so the fill and the tap area cover the
    // whole 56 dp, including the 6 dp vertical padding.
    Column(
        modifier = modifier
            .height(56.dp)
            .background(Color(if (enabled) 0xFF6200C5 else 0xFFC7C3E3), RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(28.dp), color = Color.White)
        } else {
            Text(text, style = BaseTextStyle.withFontWeight(FontWeight.Bold).withFontSize(16.sp).withColor(Color.White))
            // For example, betsCount 2, 30 points and profit "12" give "+30 pts · 12"; with no
            // bets only the title shows.
            if (betsCount > 0) {
                Text(
                    "+$potentialLeaguePoints pts · $potentialProfit",
                    style = BaseTextStyle.withFontSize(12.sp).withColor(Color.White),
                )
            }
        }
    }
}
