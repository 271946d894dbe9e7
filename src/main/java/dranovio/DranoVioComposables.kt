/*
 * Holds a shared lazy-list item lambda that only emits SpacerWidth(10f).
 */
package dranovio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.autosize.SpacerWidth

object DranoVioComposables {
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        SpacerWidth(10f)
    }

}
