/*
 * Fills a caller-styled area with either a centred progress spinner or a plus icon followed by a
 * one-line label, chosen by a single boolean. The boolean passed as enabled is treated as the
 * pending state. When it changes, the shown content cross-fades instead of switching at once. The
 * spinner takes its colour from the theme composition local, while the icon and label are always
 * white.
 */
package app.challenge.create

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.animation2.ShrinkingColorText
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as OmadaFontFamily
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Cross-fades between a progress indicator (while [enabled] is true) and the create-challenge label.
 */
@Composable
fun ShowPendingTransition(
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    // Crossfade is keyed on the boolean. On a change, the old branch fades out while the new one
    // fades in, so both are briefly drawn over each other in the centred Box.
    Crossfade(
        targetState = enabled,
        modifier = modifier,
        label = "pending_transition",
    ) { isPending ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // True selects the spinner and false selects the icon and label.
            if (isPending) {
                // fillMaxHeight(0.75f) followed by aspectRatio(1f) makes a square spinner three
                // quarters of the available height. For example, 34dp of height gives a 25.5dp
                // square.
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxHeight(0.75f).aspectRatio(1f),
                    color = SelmenixColorsLocal.current.accent,
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round,
                )
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A single colour value is shared by the icon and the text so that they always
                    // match, whatever the theme accent is.
                    val contentColor = Color.White
                    // The icon has no content description, so accessibility services only read the
                    // label text that follows it.
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                        tint = contentColor,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // maxLines = 1 keeps the label on a single line.
                    ShrinkingColorText(
                        text = stringResource(R.string.challenge_create),
                        style = TextStyle(
                            color = contentColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = OmadaFontFamily,
                        ),
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
