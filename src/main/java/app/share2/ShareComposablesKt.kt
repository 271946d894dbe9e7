/*
 * Two small layout helpers for share UI: one centers any icon content inside a Box, the other
 * stacks a logo slot above a text label in a column that starts at the top and is centered
 * horizontally.
 */
package app.share2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle

@Composable
fun ShareIconButton(modifier: Modifier = Modifier, icon: @Composable () -> Unit) =
    Box(modifier, contentAlignment = Alignment.Center) { icon() }

@Composable
fun ShareLogoWithText(
    modifier: Modifier = Modifier,
    logoSlot: @Composable () -> Unit,
    text: String,
    textStyle: TextStyle
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        logoSlot()
        // Fixed 5 dp gap between logo and label, whatever the logo's size.
        Spacer(Modifier.height(5.dp))
        // The label takes all its styling from textStyle, which has no default, so callers must
        // pass one.
        Text(text = text, style = textStyle)
    }
}
