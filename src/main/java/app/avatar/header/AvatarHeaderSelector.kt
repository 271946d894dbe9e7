/*
 * Draws a selector pill, a row with a crossfading icon and a title, styled by whether its state is
 * selected. SelectorHeader takes the state, an explicit icon and a TypenameFragmentHelper type.
 * The type picks both the shape and the title size. SelectorHeaderWithState builds the icon from
 * the state's icon string and delegates to SelectorHeader. Selected pills get a gradient, a shadow
 * and white tint, and unselected ones a flat grey fill and a pale tint. Tapping reports the
 * state's id to the callback.
 */
package app.avatar.header

import android.graphics.ColorMatrixColorFilter
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphics.ColorMatrices
import coil.compose.rememberAsyncImagePainter as painterSwitchBestEffort
import app.modifiers.clickableIf
import app.theme.AppColorsLocal
import app.theme.AppTypography
import app.theme.withFontWeight

private val NoOpSelectionHandler: (String) -> Unit = {}
private val NoOpStringHandler: (String) -> Unit = {}

/**
 * Built on first access, then one brush instance is shared by every selected header.
 */
private val gradientBrush by lazy {
    Brush.linearGradient(
        listOf(
            Color(0xFF8F45DA),
            Color(0xFF6B28E6)
        )
    )
}

private val tintColorCategory: ColorMatrixColorFilter =
    ColorMatrixColorFilter(ColorMatrices.fromFactor(0.45f))

/**
 * Shape used for both the shadow and the background clip: a circle for Category, 10 dp rounded
 * corners for Avatar.
 */
fun TypenameFragmentHelper.selectorTypeColor(): RoundedCornerShape =
    when (this) {
        TypenameFragmentHelper.Category -> CircleShape
        TypenameFragmentHelper.Avatar -> RoundedCornerShape(10.dp)
    }

/**
 * The icon is a separate parameter from state, and Crossfade animates whenever that icon value
 * changes. The selected flag drives the shadow, background, icon tint and text color together.
 */
@Composable
fun SelectorHeader(
    modifier: Modifier = Modifier,
    type: TypenameFragmentHelper = TypenameFragmentHelper.Category,
    state: AvatarHeaderSelectorState,
    icon: AvatarHeaderSelectorIcon,
    onSelected: (String) -> Unit = NoOpSelectionHandler
) {
    // Category headers always show their title, while Avatar headers show it only while selected;
    // an unselected Avatar header renders empty text and no spacer.
    val title = if (state.selected || (type == TypenameFragmentHelper.Category))
        state.title else null
    Row(
        modifier = modifier
            .shadow(
                when (state.selected) {
                    // Elevation appears only on the selected pill; 0 dp draws no shadow.
                    true -> 4.dp
                    false -> 0.dp
                }, type.selectorTypeColor()
            )
            .background(
                if (state.selected) {
                    gradientBrush
                } else SolidColor(AppColorsLocal.current.warmGreyExtraLight),
                type.selectorTypeColor()
            )
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickableIf(
                onClick = remember(onSelected, state) {
                    { onSelected(state.id) }
                },
                true
            )
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon fades over 300 ms when the icon value changes. It is sized at three quarters of
        // the available width and weighted to take the row's leftover space.
        Crossfade(
            targetState = icon,
            modifier = Modifier
                .fillMaxWidth(.75f)
                .weight(1f),
            animationSpec = tween(300)
        ) { selector ->
            val painter = when {
                // A resource id takes precedence over the icon string, which Coil loads
                // asynchronously; with neither, the crossfade slot stays empty.
                selector.iconRes != null -> painterResource(selector.iconRes)
                selector.icon != null -> painterSwitchBestEffort(selector.icon)
                else -> null
            }
            painter?.let { banner ->
                Image(
                    painter = banner,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    alpha = 1f,
                    colorFilter = when (state.selected) {
                        // Icon tint follows the text color: white when selected, the same pale
                        // color as unselected text otherwise.
                        true -> ColorFilter.tint(AppColorsLocal.current.white)
                        false -> ColorFilter.tint(Color(0xFFE7DFE5))
                    }
                )
            }
        }
        // The gap after the icon is added only when a title will be shown.
        if (title != null) {
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Text is always composed, even when empty, with 4 dp of bottom padding. Its font size is
        // 18 sp for Category and 16 sp for Avatar.
        Text(
            text = (title ?: ""),
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 4.dp),
            color = if (state.selected)
                AppColorsLocal.current.white
            else Color(0xFFE7DFE5),
            style = AppTypography.Body.withFontWeight(FontWeight.Medium).copy(
                fontSize = when (type) {
                    TypenameFragmentHelper.Category -> 18.sp
                    TypenameFragmentHelper.Avatar -> 16.sp
                }
            )
        )
    }
}

/**
 * Variant for callers that have only the state; the icon is derived from state.icon on each
 * composition.
 */
@Composable
fun SelectorHeaderWithState(
    modifier: Modifier = Modifier,
    type: TypenameFragmentHelper = TypenameFragmentHelper.Category,
    state: AvatarHeaderSelectorState,
    onSelected: (String) -> Unit = NoOpStringHandler
) {
    SelectorHeader(
        modifier = modifier,
        type = type,
        state = state,
        icon = AvatarHeaderSelectorIcon(state.icon),
        onSelected = onSelected
    )
}
