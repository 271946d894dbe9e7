/*
 * Shows an end-of-period promotion screen. A Lottie animation fills the box, and once it reaches
 * its "text" marker, a title, an optional coin-cap line and a claim button fade in. The marker
 * callback sets one remembered flag. Both AnimatedVisibility blocks read that flag, so the text
 * and the button appear together. Nothing is drawn until the composition from state.lottie has
 * loaded.
 */
package app.endperiod

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.LottieCompositionUntilMarker
import app.button.ButtonType
import app.button.ButtonWithText
import club.clubTextModifier
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenix.squad.R
import app.content.ContentItem
import app.content.renderTextItems
import formatting.formatInteger
import app.theme.AppFontFamily
import androidx.compose.ui.text.font.FontWeight

@Composable
fun BoxScope.EndPeriodPromoteContent(onCloseClick: () -> Unit, state: EndPeriodPromoteState) {
    // Starts false, so the text and the button stay hidden until the marker is reached. remember
    // keeps the flag across recompositions.
    var isVisible by remember { mutableStateOf(false) }
    val compositionResult by rememberLottieComposition(state.lottie)
    // While the composition is still null, the function returns early and draws nothing at all,
    // including the close button.
    val composition = compositionResult ?: return
    // The markerIsReached callback is the only place the flag becomes true. The marker name must
    // match a marker defined in the animation.
    LottieCompositionUntilMarker(
        modifier = Modifier.fillMaxSize(),
        composition = composition,
        marker = "text",
        markerIsReached = {
            isVisible = true
        },
    )

    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier.align(BiasAlignment(0f, -0.6f)),
        enter = fadeIn(),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = state.title,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = AppFontFamily,
                ),
            )
            // The spacer and the coin line are both skipped when capCoins is null. A cap of 0 is
            // still shown.
            if (state.capCoins != null) {
                Spacer(modifier = Modifier.height(12.dp))
                // The formatted cap text ends with a space so that the 16dp coin icon after it
                // doesn't touch the number.
                renderTextItems(
                    modifier = clubTextModifier(state.userIsClub),
                    items = listOf(
                        ContentItem.Text(
                            stringResource(R.string.league_coins_cap, formatInteger(state.capCoins)) + " ",
                        ),
                        ContentItem.ResIcons(R.drawable.ic_coin_small, DpSize(16.dp, 16.dp)),
                    ),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = AppFontFamily,
                    ),
                )
            }
        }
    }

    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier.align(BiasAlignment(0f, 0.7f)),
        enter = fadeIn(),
    ) {
        // Claiming only calls onCloseClick. The same fade-in flag gates the button, so it cannot
        // be tapped before the marker.
        ButtonWithText(
            type = ButtonType.Secondary,
            text = stringResource(R.string.league_end_period_claim_rewards),
            fontSize = 16.sp,
            modifier = Modifier
                .height(54.dp)
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            onClick = onCloseClick,
        )
    }
}
