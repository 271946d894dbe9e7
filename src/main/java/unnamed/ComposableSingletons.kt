/*
 * Composable lambda taking a TabItem that draws a 6 dp spacer filled with the theme's purple in
 * the default corner shape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import ui.corner.CornerShapes

/**
 * LocalAppColors.current is read during composition, so the dot uses whichever color set is
 * provided above it in the tree.
 */
val lambda: @Composable (TabItem) -> Unit = {

    Spacer(
        modifier = Modifier
            .size(6.dp)
            .background(LocalAppColors.current.purple, shape = CornerShapes.defaultShape)
    )
}
