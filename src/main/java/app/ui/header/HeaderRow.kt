/*
 * Draws a one-row screen header with a back arrow on the left, a bold one-line title, and an
 * optional subtitle on the right. Tapping the arrow calls onClick and tapping the subtitle calls
 * onSubtitleClick. The title is dark and the subtitle purple, both taken from LocalAppColors,
 * while the arrow uses a fixed grey tint.
 */
package app.ui.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme.AppFontFamily
import ui.autosize.SpacerWidth as HorizontalSpacer
import com.selmenix.squad.R

@Composable
fun Header(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit = {},
    subtitle: String? = null,
    onSubtitleClick: () -> Unit = {},
) {
    // Both text styles are rebuilt from the current theme colors on each recomposition.
    val appColors = LocalAppColors.current
    val titleTextStyle = TextStyle(
        fontFamily = AppFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        color = appColors.dark,
        textAlign = TextAlign.Center
    )
    val subtitleTextStyle = TextStyle(
        fontFamily = AppFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        color = appColors.purpleNew,
        textAlign = TextAlign.Right
    )
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clickable without a ripple indication
        Icon(
            painter = painterResource(id = R.drawable.ic_profile_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .composed {
                    // composed gives the modifier its own composition scope, so remember keeps the
                    // same MutableInteractionSource across recompositions of this icon.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                },
            tint = Color(0xFF83798D)
        )

        HorizontalSpacer()
        // weight(1F) gives the title all the width left after the icon, spacers and subtitle, so
        // long titles are cut to one line rather than pushing the subtitle out.
        Text(text = title, modifier = Modifier.weight(1F), maxLines = 1, style = titleTextStyle)
        HorizontalSpacer()
        // With a null subtitle nothing is drawn after the second spacer and onSubtitleClick is
        // never used.
        if (subtitle != null) {
            Text(
                text = subtitle, modifier = Modifier
                    .padding(10.dp)
                    .composed {
                        // Same press handling as the back arrow, with a separate remembered
                        // interaction source for the subtitle.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onSubtitleClick() }
                    }, style = subtitleTextStyle
            )
        }
    }
}
