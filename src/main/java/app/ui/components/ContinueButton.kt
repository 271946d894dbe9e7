/*
 * Draws a full-width rounded button labelled with the common continue string, which calls onClick
 * on tap with no ripple; when called with no argument it falls back to NoOpAction, so taps do
 * nothing.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withTextAlign
import com.selmenix.squad.R

@Composable
fun ContinueButton(onClick: () -> Unit = NoOpAction) {
    val buttonModifier = Modifier
        .fillMaxWidth()
        .composed {
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
        }
        .background(Color(0xFFF3EBFC), RoundedCornerShape(16.dp))
        .padding(vertical = 18.dp)

    Text(
        stringResource(R.string.common_continue),
        modifier = buttonModifier,
        style = fromFamilyWeight(AppFontFamily, FontWeight.Medium)
            .withFontSize(16.sp)
            .withColor(Color(0xFF6422DE))
            .withTextAlign(TextAlign.Center)
    )
}
