/*
 * Provides fixed-length code entry, drawn as a row of boxes, one per allowed character. editField
 * keeps the text in local state, accepts only edits that fit within len, and reports each accepted
 * value through onTextChange. Its decoration draws len boxes with drawCharBox, which shows the
 * character at its index and highlights the next input position.
 */
package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withFontSize

@Composable
fun editField(
    modifier: Modifier = Modifier,
    initialText: String,
    len: Int = 6,
    onTextChange: (String) -> Unit
) {

    // The state is recreated when initialText changes, so a new initial value from the caller
    // replaces whatever was typed.
    val txt = remember(initialText) { mutableStateOf(initialText) }

    BasicTextField(
        value = txt.value, modifier = modifier, onValueChange = { s ->
            if (s.length <= len) {
                // An edit longer than len is dropped whole rather than truncated: pasting 7
                // characters into a 6-box field leaves the text unchanged, and onTextChange is not
                // called.
                txt.value = s
                onTextChange(s)
            }
        }, decorationBox = {
            // The entered text is shown only through the char boxes; the inner field is not drawn
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Exactly len boxes are drawn whatever the text length, and a spacer follows every
                // box, including the last.
                repeat(len) {
                    drawCharBox(it, text = txt.value)
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        }
    )
}

@Composable
fun drawCharBox(index: Int, text: String) {
    // The box at the next input position is highlighted
    val selected = text.length == index
    // Positions past the end of the text show an empty box. With text "12", box 2 gets the 2dp
    // highlighted border. Once the text reaches len characters, no index matches, so no box is
    // highlighted.
    Text(
        text = (text.getOrNull(index)?.toString() ?: "").uppercase(), modifier = Modifier
            .width(40.dp)
            .border(
                1.dp + (if (selected) 1.dp else 0.dp),
                color = AppColorsLocal.current.run {
                    if (selected) primaryPurple else purpleStrokeColor
                },
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 11.dp, horizontal = 16.dp)
            .padding(2.dp),
        style = AppFontFamilyLocal.appFontFamily
            .fromFamilyWeight(FontWeight.Normal)
            .withFontSize(26.sp),
        maxLines = 1,
        textAlign = TextAlign.Center,
        color = AppColorsLocal.current.primaryDark
    )
}
