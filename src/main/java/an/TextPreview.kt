/*
 * Previews Label given only a text argument.
 */
package an

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TextPreview() {
    Label(text = "Janey!")
}
