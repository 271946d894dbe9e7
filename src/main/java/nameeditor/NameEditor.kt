/*
 * Draws a multi-line Material 3 text field whose value, label, supporting text and error flag all
 * come from the given DranoVioNameUi state. The field keeps no text of its own: each edit goes to
 * onNameChanged, so the caller must pass the new value back through state or typed text will not
 * show.
 */
package nameeditor

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import challenge.DranoVioNameUi

@Composable
fun NameEditor(
  modifier: Modifier = Modifier,
  state: DranoVioNameUi,
  onNameChanged: (TextFieldValue) -> Unit
) {
  // Focused and unfocused indicator lines are transparent, so the rounded container colour alone
  // marks the field's bounds.
  TextField(
    value = state.name,
    modifier = modifier,
    singleLine = false,
    onValueChange = onNameChanged,
    textStyle = TextStyle(
      color = Color(0xFF2D2338),
      fontFamily = AppFontFamily,
      fontWeight = FontWeight.Normal,
      fontSize = 20.sp,
    ),
    label = {
      Text(
        text = state.label,
        style = TextStyle(fontFamily = AppFontFamily),
      )
    },
    supportingText = {
      state.supportingText?.let {
        // When supportingText is null the slot stays empty and no helper line is drawn.
        Text(
          text = it,
          style = TextStyle(fontFamily = AppFontFamily),
        )
      }
    },
    isError = state.isOnError,
    colors = TextFieldDefaults.colors(
      focusedContainerColor = Color(0xFFF9F9FC),
      unfocusedContainerColor = Color(0xFFF9F9FC),
      disabledContainerColor = Color(0xFFF9F9FC),
      cursorColor = Color(0xFF6B28E6),
      focusedIndicatorColor = Color.Transparent,
      unfocusedIndicatorColor = Color.Transparent,
      disabledIndicatorColor = Color(0xFF2D2338).copy(alpha = .2f),
    ),
    shape = RoundedCornerShape(16.dp),
  )
}
