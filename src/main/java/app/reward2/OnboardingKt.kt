/*
 * Draws the onboarding header: a logo centered in a box at 90% of the column width with a tappable
 * skip label at its end edge, followed by up to three italic headlines taken from the subtitle.
 * The subtitle is uppercased and split on newlines, and the number of lines decides how wide each
 * headline may be, so the stack widens from top to bottom. Lines past the third are not drawn.
 */
package app.reward2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AbcGravityFonts
import app.theme.AppFontFamily as BrandFontFamily
import app.theme.colors
import app.widgets.PaddedText
import com.selmenix.squad.R

/**
 * onSkipClick runs when the skip label is tapped; a null subtitle leaves only the logo row.
 */
@Composable
fun OnboardingScreen(modifier: Modifier = Modifier, subtitle: String? = null, onSkipClick: () -> Unit) {

    // Split subtitle by newline
    val subtitleLines = subtitle?.uppercase()?.split("\n")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Logo
        Box(
            contentAlignment = Alignment.TopStart, // Allow children to be stacked at the top-start corner
            modifier = Modifier.fillMaxWidth(0.9f)
        ) {
            // With a null contentDescription the logo is treated as decoration by accessibility
            // services; tint recolors it to the theme foreground.
            Icon(
                painter = painterResource(R.drawable.ic_selmenix_logo_transparent_bg),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = colors.foreground
            )
            // Skip Button
            Text(
                text = stringResource(R.string.common_skip_short),
                modifier = Modifier
                    .align(Alignment.CenterEnd) // Align the Skip button to the center of the end edge
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onSkipClick)
                    .padding(horizontal = 4.dp, vertical = 8.dp), // Add touch-friendly padding
                style = TextStyle(
                    color = Color(0xFFC3B6D4),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W300,
                    fontFamily = BrandFontFamily
                )
            )
        }

        // Each subtitle line is shown as its own headline
        val lines = subtitleLines

        // split always returns at least one element, so any non-null subtitle draws this first
        // headline, preceded by a 4 dp gap.
        if(lines?.getOrNull(0) != null) {
            Spacer(modifier = Modifier.height(4.dp))

            // Width by line count: three lines give 70%, two give 80%, one or more than three give
            // 90%. For "A\nB\nC" the headlines take 70%, 80% and 90%, widening downward.
            val fraction = when (lines.size) {
                3 -> 0.7f
                2 -> 0.8f
                else -> 0.9f
            }

            // The first headline is set at 40 sp, smaller than the 46 sp of the lines below it,
            // and each headline is limited to one line.
            PaddedText(
                text = lines[0],
                modifier = Modifier.fillMaxWidth(fraction),
                style = TextStyle(
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = colors.foreground,
                    fontFamily = AbcGravityFonts.expanded,
                    fontStyle = FontStyle.Italic
                ),
                maxLines = 1,
                underlineHeight = 6,
                updateHeightInUnderlineMode = true
            )
        }

            // Shown when at least two lines exist: with exactly two it is the last, widest line at
            // 90%; with three or more it sits at 80% between the others.
            if(lines?.getOrNull(1) != null) {
            val fraction = when (lines.size) {
                2 -> 0.9f
                else -> 0.8f
            }
            PaddedText(
                text = lines[1],
                modifier = Modifier.fillMaxWidth(fraction),
                style = TextStyle(
                    fontSize = 46.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = colors.foreground,
                    fontFamily = AbcGravityFonts.expanded,
                    fontStyle = FontStyle.Italic
                ),
                maxLines = 1,
                underlineHeight = 6,
                updateHeightInUnderlineMode = true
            )
        }

            // The third line always uses 90%, the widest; any fourth or later line from the split
            // is dropped.
            if(lines?.getOrNull(2) != null) {
            PaddedText(
                text = lines[2],
                modifier = Modifier.fillMaxWidth(0.9f),
                style = TextStyle(
                    fontSize = 46.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = colors.foreground,
                    fontFamily = AbcGravityFonts.expanded,
                    fontStyle = FontStyle.Italic
                ),
                maxLines = 1,
                underlineHeight = 6,
                updateHeightInUnderlineMode = true
            )
        }
    }
}
