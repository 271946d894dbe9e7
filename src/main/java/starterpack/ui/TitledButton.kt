/*
 * TitledButton places a centred bold white title over a Box whose left side holds an IconButton
 * showing previewContent's back arrow. The caller's modifier sizes the Box, and both children
 * align themselves explicitly, so the Box's TopStart default applies to neither.
 */
package starterpack.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamilyLocal

@Composable
fun TitledButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // fillMaxHeight stretches the touch target to the bar's height, and the 8 dp start padding
        // keeps it off the edge.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 8.dp)
                .align(Alignment.CenterStart),
            content = previewContent
        )

        // Turning off font padding drops Android's extra ascent and descent space, so the title
        // sits vertically centred.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilyLocal.AppFontFamily,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
