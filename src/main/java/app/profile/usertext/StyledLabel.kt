package app.profile.usertext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.StateHolderProvider

/**
 * A user's name in the style of their pass tier: BASIC in [color] (the primary text colour when
 * unspecified), CLUB in bold accent purple, SUPER_PASS filled with the purple gradient.
 */
@Composable
fun StyledLabel(
    style: UserNameTextType,
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    maxLines: Int = 1,
    color: Color = Color.Unspecified,
) {
    val base = AppTypography.titleTextStyle.copy(fontSize = fontSize)
    val textStyle = when (style) {
        UserNameTextType.BASIC ->
            base.copy(color = if (color != Color.Unspecified) color else LocalAppColors.current.textPrimary)
        UserNameTextType.CLUB -> base.copy(color = LocalAppColors.current.accent, fontWeight = FontWeight.Bold)
        UserNameTextType.SUPER_PASS ->
            base.copy(brush = Brush.horizontalGradient(StateHolderProvider.stateHolder.current.purpleGradient), fontWeight = FontWeight.Bold)
    }
    Text(text = text, modifier = modifier, style = textStyle, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
