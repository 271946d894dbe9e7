/*
 * Pairs a drawable icon with a HighlightEntry and draws it as a clickable image scaled to fit its
 * bounds. The click handler is a SelectedTypeAction built from the caller's onSelect and this
 * button. ShareButtonWithDefaults forwards its modifier and onClick straight to
 * ShareButtonContent.
 */
package app.share2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

class ShareButton(
    @DrawableRes val iconRes: Int,
    val type: HighlightEntry
) {
    @Composable
    fun ShareButtonContent(
        modifier: Modifier = Modifier,
        onSelect: (HighlightEntry) -> Unit = {}
    ) {
        // wrap the handler and target in remember for stable identity
        val onClickLambda = remember(onSelect, this) {
            // The keys mean a new action is built only when the handler or this button changes,
            // not on every recomposition.
            SelectedTypeAction(onSelect, this)
        }

        // The caller's modifier comes first, so clickable is added after whatever size or padding
        // it supplies.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null, // always null
            modifier = modifier.clickable(
                onClick = onClickLambda
            ),
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Same as ShareButtonContent, with the handler named onClick; both default to a no-op.
     */
    @Composable
    fun ShareButtonWithDefaults(
        modifier: Modifier = Modifier,
        onClick: (HighlightEntry) -> Unit = {}
    ) {
        ShareButtonContent(modifier = modifier, onSelect = onClick)
    }
}
