/*
 * Draws a centered promotional column: an illustration, a bold headline, a subtitle and a primary
 * call-to-action button, separated by spacers. The only interaction is the button, which forwards
 * to the caller's onClick, and all texts are hard-coded English.
 */
package highlights.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withTextAlign
import com.selmenix.squad.R
import ui.autosize.ColumnSpacer

/**
 * The modifier applies only to the outer Column, and the inner widths are fractions of the width
 * that column gives them.
 */
@Composable
fun PromoBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Gaps come from ColumnSpacer calls with fractional arguments rather than fixed dp values.
        ColumnSpacer(0.06f)
        // Takes 76% of the column width with aspect ratio 0.7, so the height is the width divided
        // by 0.7: on a 360 dp column the image is about 274 dp wide and 391 dp tall.
        Image(
            painter = painterResource(R.drawable.ic_france),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.76f).aspectRatio(0.7f),
        )
        ColumnSpacer(0.03f)
        // The explicit line break forces the headline onto two lines.
        Text(
            text = "Your Personalized\nSports Fix",
            style = AppFontFamily.fromFamilyWeight(FontWeight.Bold).withFontSize(28.sp).withColor(Color.White).withTextAlign(TextAlign.Center),
        )

        ColumnSpacer(0.02f)
        Text(
            text = "Choose your faves and let Example App bring the hype to you.",
            style = AppFontFamily.fromFamilyWeight(FontWeight.Medium).withFontSize(20.sp).withColor(Color.White).withTextAlign(TextAlign.Center),
        )

        ColumnSpacer(0.03f)
        // Uses the same 0.76 width fraction as the image so the two line up, at a fixed 56 dp
        // height.
        ButtonWithText(
            modifier = Modifier.fillMaxWidth(0.76f).height(56.dp),
            type = ButtonType.Primary,
            text = "Get Highlights Now!",
            onClick = onClick,
        )

        ColumnSpacer(0.03f)
    }
}
