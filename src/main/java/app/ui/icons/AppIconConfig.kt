/*
 * Pairs a drawable resource with a size and an optional tint, and draws itself through
 * AppIconImage.show, either plainly or wrapped in the app's keyed clickable modifier.
 */
package app.ui.icons

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import app.ui.card.clickable

data class AppIconConfig(
    val res: Int,
    val size: DpSize,
    val tint: Color? = null,
) {
    @Composable
    fun show(modifier: Modifier = Modifier) {
        AppIconImage.show(
            modifier = modifier.size(size),
            config = this,
        )
    }

    /**
     * A tint passed here overrides the stored tint for this draw only; when it is null,
     * AppIconImage.show falls back to the config's own tint.
     */
    @Composable
    fun showClickable(
        modifier: Modifier = Modifier,
        key: String,
        tint: Color? = null,
        onClick: () -> Unit,
    ) {
        AppIconImage.show(
            modifier =
                modifier
                    .size(size)
                    .clickable(
                        key = key,
                        onClick = { onClick() },
                    ),
            config = this,
            tint = tint,
        )
    }
}
