// Stands in for Material's Text(text, modifier, style) under the short name u0.b.
package u0

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun b(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) = Text(text, modifier, style = style)
