/*
 * Draws a rounded, clickable button whose colors follow a ButtonType, in two layers.
 * ButtonWithText turns a plain string into a styled AnnotatedString, or an ellipsis while loading,
 * and passes everything on to ButtonWithIcons. ButtonWithIcons paints a two-stop gradient
 * container, adds a border for Tertiary, and crossfades between a centered progress indicator when
 * selected and a row of optional icons around the text. contentColorFor gives both layers their
 * content color from LocalAppColors, so it can only be called during composition.
 */
package app.button

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.collections.listOf
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.animation2.AutoSizeAnnotatedText

/**
 * The text color is not set here: it comes from the spans already inside text. textColor only
 * tints the leading icon and the spinner. enabled changes only the Primary container color and
 * whether the button is clickable.
 */
@Composable
fun ButtonWithIcons(
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Primary,
    enabled: Boolean = true,
    text: AnnotatedString,
    cornerRadius: Float = 16f,
    leadingIcon: IconData? = null,
    startIcon: IconData? = null,
    endIcon: IconData? = null,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // This color depends only on type. enabled and selected do not change it, so a disabled
    // Primary button still gets the white theme color.
    val textColor by animateColorAsState(
        targetValue = contentColorFor(type),
        label = "animateTextColor"
    )
    val containerColor by animateColorAsState(
        targetValue = when (type) {
            ButtonType.Primary -> if (enabled) Color(0xFF8F45DA) else Color(0xFFE6D8F9)
            ButtonType.Secondary -> Color(0xFFF3EBFC)
            ButtonType.Tertiary -> Color.Transparent
        }, label = ""
    )
    // Despite its name, this color does not depend on selected. It is the end stop of the gradient
    // whose start stop is containerColor. For Secondary, Tertiary and disabled Primary both stops
    // are the same, so the fill looks flat. Only enabled Primary fades from the fixed purple to
    // the theme primaryPurple.
    val selectedContainerColor by animateColorAsState(
        targetValue = when (type) {
            ButtonType.Primary -> if (enabled) LocalAppColors.current.primaryPurple else Color(0xFFE6D8F9)
            ButtonType.Secondary -> Color(0xFFF3EBFC)
            ButtonType.Tertiary -> Color.Transparent
        }, label = "animateColor2"
    )
    // While selected, a progress indicator replaces the icons and text
    Crossfade(
        targetState = selected,
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        containerColor,
                        selectedContainerColor
                    )
                )
            ).then(
                when (type) {
                    // Only Tertiary gets a 1dp primaryPurple border, shaped with the same corner
                    // radius, so its transparent fill still shows an outline. Clip comes before
                    // background and clickable, so both the gradient and the click ripple stay
                    // inside the rounded shape. Clicks are gated only by enabled.
                    ButtonType.Primary -> Modifier
                    ButtonType.Secondary -> Modifier
                    ButtonType.Tertiary -> Modifier.border(
                        width = 1.dp,
                        shape = RoundedCornerShape(cornerRadius.dp),
                        color = LocalAppColors.current.primaryPurple
                    )
                }
            )
            .clickable(enabled = enabled, onClick = onClick),
        label = ""
    ) {
        // it is the selected state. The spinner box is 60% of the button, and
        // matchHeightConstraintsFirst sizes it as a square from the height. For example, a
        // 200×48dp button gives a 120×28.8dp box and a 28.8dp square spinner.
        if (it) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxSize(0.6f)
                        .aspectRatio(1f, matchHeightConstraintsFirst = true)
                        .align(Alignment.Center),
                    color = textColor,
                    strokeWidth = 2.dp
                )
            }
        } else {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Each icon works differently. The leading icon is tinted with textColor and
                // followed by its own spacer. The start icon keeps its own colors and has no
                // spacer. The end icon's spacer comes before it.
                if (leadingIcon != null) {
                    Icon(
                        painter = painterResource(leadingIcon.icon),
                        contentDescription = null,
                        modifier = Modifier.size(leadingIcon.size),
                        tint = textColor
                    )
                    Spacer(modifier = Modifier.width(leadingIcon.space))
                }

                if (startIcon != null) {
                    Image(
                        painter = painterResource(startIcon.icon),
                        contentDescription = null,
                        modifier = Modifier.size(startIcon.size)
                    )
                }
                // offset moves the drawn text 2dp up without changing the space the row gives it.
                AutoSizeAnnotatedText(
                    modifier = Modifier
                        .offset(y = (-2).dp)
                        .padding(horizontal = 2.dp),
                    text = text,
                )

                if (endIcon != null) {
                    Spacer(modifier = Modifier.width(endIcon.space))
                    Image(
                        painter = painterResource(endIcon.icon),
                        contentDescription = null,
                        modifier = Modifier.size(endIcon.size)
                    )
                }
            }
        }
    }


}

/**
 * loading only swaps the label for an ellipsis, while selected shows the spinner. The two flags
 * are independent, so both can be set at once.
 */
@Composable
fun ButtonWithText(
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Primary,
    enabled: Boolean = true,
    text: String,
    fontSize: TextUnit = 16.sp,
    cornerRadius: Float = 16f,
    leadingIcon: IconData? = null,
    startIcon: IconData? = null,
    endIcon: IconData? = null,
    selected: Boolean = false,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The color, font size, weight and AppFontFamily are baked into the span here, because
    // ButtonWithIcons never styles its text itself.
    val textColor by animateColorAsState(
        targetValue = contentColorFor(type),
        label = "animateTextColor"
    )
    val updatedText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily
            )
        ) {
            // While loading, an ellipsis stands in for the label.
            append(if (loading) "…" else text)
        }
    }
    // Positional and named arguments are mixed here. cornerRadius, endIcon and onClick are matched
    // by their position, so reordering the parameters of ButtonWithIcons would rebind them or stop
    // compiling.
    ButtonWithIcons(
        modifier,
        type,
        enabled,
        text = updatedText,
        cornerRadius,
        leadingIcon = leadingIcon,
        startIcon = startIcon,
        endIcon,
        selected = selected,
        onClick
    )

}

@Composable
fun contentColorFor(type: ButtonType): Color = when (type) {
    ButtonType.Primary -> LocalAppColors.current.white
    ButtonType.Secondary -> LocalAppColors.current.primaryPurple
    ButtonType.Tertiary -> LocalAppColors.current.primaryPurple
}
