/*
 * Holds one shared composable lambda that draws a 12 dp SpacerWidth.
 */
package ixdabex

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.autosize.SpacerWidth

internal object ComposableSingletons {

    @kotlin.jvm.JvmField
    val composable: @Composable () -> Unit = {
        SpacerWidth(width = 12.dp)
    }
}
