/*
 * Draws one settings row: an icon button holding SettingsComposables.iconContent, followed by a
 * large bold title, both centred vertically. Only the icon button reacts to taps, and the title
 * text is not clickable. Colours come from LocalAppColors, read once at the top.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors

@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit
) {
    val colors = LocalAppColors.current

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onClick,
            content = SettingsComposables.iconContent
        )
        // offset moves only where the text is drawn, not its measured size, so the row height
        // stays unchanged. With includeFontPadding off, the 32sp line drops the extra font padding
        // above and below the glyphs.
        Text(
            modifier = Modifier.offset(y = (-2).dp),
            text = title,
            style = TextStyle(
                color = colors.primaryDark,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
