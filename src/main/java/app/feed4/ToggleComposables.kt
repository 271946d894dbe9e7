/*
 * Provides a composable toggle style that draws one of two drawables, selected or unselected,
 * chosen by the boolean it receives and filling its bounds.
 */
package app.feed4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selmenix.social.R
import androidx.compose.foundation.layout.fillMaxSize

internal object ToggleComposables {
    val toggleStyle: @Composable (Boolean) -> Unit = { selected ->
        ToggleIcon(selected = selected)
    }

    @Composable
    private fun ToggleIcon(selected: Boolean) {
        // The content description is null, so accessibility services get no label for this image.
        Image(
            painterResource(if (selected) R.drawable.ic_toggle_selected else R.drawable.ic_toggle_unselected),
            null,
            Modifier.fillMaxSize()
        )
    }
}
