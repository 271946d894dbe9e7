/*
 * Renders a Material icon button whose content is always the auto-mirrored back arrow, tinted with
 * the given color or else the ambient content color.
 */
package app.ui.icons

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton as MaterialIconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object IconButton {
    @Composable
    fun show(
        modifier: Modifier,
        color: Color = LocalContentColor.current,
        onClick: () -> Unit,
    ) {
        MaterialIconButton(
            onClick = onClick,
            modifier = modifier,
        ) {
            // The icon fills the height available inside the button and stays square through the
            // 1:1 aspect ratio; no content description is given.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                tint = color,
            )
        }
    }
}
