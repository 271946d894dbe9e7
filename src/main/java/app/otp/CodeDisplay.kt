/*
 * Renders a read-only code as a centered row of rounded boxes, one per character. showCode
 * uppercases the string and passes each character to showCharBox, which draws it on a light
 * rounded background in the theme's text style, with the caller's placeholder flag applied to
 * every box.
 */
package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.placeholder
import ui.autosize.SpacerWidth
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

@Composable
fun showCode(
    modifier: Modifier = Modifier,
    code: String,
    fontSize: TextUnit = 26.sp,
    placeholder: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {

        // Characters are uppercased before display, and an empty code draws no boxes.
        code.uppercase().withIndex().forEach { (index, char) ->
            showCharBox(char.toString(), fontSize, placeholder)

            // The 4dp gap goes only between boxes: for "ab1", gaps follow indices 0 and 1, and
            // none follows the last box at index 2.
            if ((index) != code.length - 1) {
                SpacerWidth(width = 4.dp)
            }
        }
    }
}

@Composable
fun showCharBox(text: String, fontSize: TextUnit, placeholder: Boolean) {
    // The corner radius is 22% of the box's size, so the rounding scales with fontSize and the
    // padding.
    Text(
        text = text, modifier = Modifier
            .placeholder(isLoading = placeholder)
            .background(
                color = AppColorsLocal.current.warmGreyExtraLight,
                shape = RoundedCornerShape(percent = 22)
            )
            .padding(vertical = 11.dp, horizontal = 15.dp), style = AppFontFamilyLocal.appFontFamily
            .fromFamilyWeight(FontWeight.Normal)
            .withFontSize(fontSize)
            .withColor(AppColorsLocal.current.primaryDark)
    )
}
