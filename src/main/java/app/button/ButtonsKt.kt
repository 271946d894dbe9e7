/*
 * Composable buttons that all end in BaseButton, which wraps a bordered box and adds click
 * handling only when enabled. Each wrapper takes a ButtonsTypeText (or ButtonsType), passes its
 * button config to BaseButton and builds the inner content from its text style. TextButton and
 * ListButton center plain text or rendered content items. ColoredButton and ButtonWithLabel
 * cross-fade between a colored indicator and the label, and AnimatedButton adds a disabled tint
 * plus a cross-fade between holder content and the text list.
 */
package app.button

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.ContentItem
import app.content.renderTextItems
import androidx.compose.material3.Text
import app.ui.card.clickable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import y.AnimatedSurface

/**
 * The text parameter only becomes the tap hint and is never drawn, so the visible label must come
 * through content.
 */
@Composable
fun BaseButton(
    modifier: Modifier,
    type: ButtonsType,
    text: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    // A disabled button gets the bare Modifier, so no click handler or tap hint is attached and
    // onClick is never called.
    val clickModifier = if (enabled) {
        Modifier.clickable(
            onClick = onClick,
            tapHint = text ?: "",
        )
    } else {
        Modifier
    }

    // The caller's modifier comes first in the chain, so its size and padding apply outside the
    // click area.
    borderedBox(
        modifier = modifier.then(clickModifier),
        config = type.config,
        content = content
    )
}

/**
 * The displayed label is text, while maximumState is passed to BaseButton only as the tap hint.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    type: ButtonsTypeText,
    text: String,
    maximumState: String? = null,
    onClick: () -> Unit = {},
) {
    BaseButton(
        modifier = modifier,
        type = type.button,
        text = maximumState,
        onClick = onClick,
        content = {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                style = type.textStyle,
            )
        }
    )
}

/**
 * Here enabled does not control clicking: it is forwarded to ColoredButton, where it only picks
 * which child is visible, and it defaults to false, so the label shows.
 */
@Composable
fun ButtonWithLabel(
    modifier: Modifier,
    type: ButtonsTypeText,
    text: String,
    maximumState: String? = null,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {

    // The label's text color is reused as the indicator color.
    ColoredButton(
        modifier = modifier,
        type = type.button,
        text = maximumState,
        enabled = enabled,
        color = type.textStyle.color,
        onClick = onClick,
        content = {
            Text(
                text = text,
                style = type.textStyle,
            )
        }
    )
}

/**
 * Unlike TextButton, this forwards enabled, so passing false removes click handling entirely.
 */
@Composable
fun ListButton(
    modifier: Modifier,
    type: ButtonsTypeText,
    text: List<ContentItem>,
    maximumState: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    BaseButton(
        modifier = modifier,
        type = type.button,
        text = maximumState,
        onClick = onClick,
        enabled = enabled,
        content = {
            renderTextItems(
                Modifier.align(Alignment.Center),
                text,
                type.textStyle,
            )
        }
    )
}

/**
 * Three flags: maximumState false tints the button and ignores taps, maxState is the tap hint, and
 * minState true swaps the text for the holder content.
 */
@Composable
fun AnimatedButton(
    modifier: Modifier = Modifier,
    type: ButtonsTypeText,
    text: List<ContentItem>,
    maximumState: Boolean = true,
    maxState: String? = null,
    minState: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The tint is drawn after drawContent, so it covers the children, and drawRoundRect with no
    // size fills the whole drawn area.
    val enabledModifier = modifier.drawWithContent {
        drawContent()
        // Overlay the disabled tint on top of the button content
        if (!maximumState) {
            // Both radii come from the top-left corner, so all four corners of the tint share that
            // one radius.
            drawRoundRect(
                color = type.button.disableColor,
                cornerRadius = CornerRadius(
                    type.button.config.cornerRadius.topLeft.toPx(),
                    type.button.config.cornerRadius.topLeft.toPx()
                ),
            )
        }
    }

    // BaseButton stays enabled here, so the button remains clickable even when maximumState is
    // false, and the onClick wrapper drops the tap.
    BaseButton(
        modifier = enabledModifier,
        type = type.button,
        text = maxState,
        onClick = { if (maximumState) onClick() },
        content = {
            AnimatedSurface.animateVisibility(
                visible = minState,
                fadeInTransition = fadeIn(),
                fadeOutTransition = fadeOut(),
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                content = HolderVisibilityLambda(
                    holder = type
                ),
            )

            AnimatedSurface.animateVisibility(
                visible = !minState,
                fadeInTransition = fadeIn(),
                fadeOutTransition = fadeOut(),
                modifier = Modifier.align(Alignment.Center),
                content = ListVisibilityLambda(text, type)
            )
        }
    )
}

/**
 * Exactly one of the two children is visible at a time, because they use enabled and its negation,
 * and each fades in or out as enabled changes.
 */
@Composable
fun ColoredButton(
    modifier: Modifier,
    type: ButtonsType,
    text: String? = null,
    enabled: Boolean,
    color: Color = Color.White,
    content: @Composable () -> Unit,
    onClick: () -> Unit = {},
) {
    // enabled is not forwarded, so BaseButton uses its default of true and this button is always
    // clickable.
    BaseButton(
        modifier = modifier,
        type = type,
        text = text,
        onClick = onClick,
        content = {
            AnimatedSurface.animateVisibility(
                visible = enabled,
                fadeInTransition = fadeIn(),
                fadeOutTransition = fadeOut(),
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                content = ColoredVisibilityContent(
                    color = color.value.toLong()
                ),
            )

            AnimatedSurface.animateVisibility(
                visible = !enabled,
                fadeInTransition = fadeIn(),
                fadeOutTransition = fadeOut(),
                modifier = Modifier.align(Alignment.Center),
                content = ContentVisibilityLambda(content as (Composer, Int) -> Unit)
            )
        }
    )
}
