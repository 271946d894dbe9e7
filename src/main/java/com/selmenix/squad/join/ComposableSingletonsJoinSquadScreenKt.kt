/*
 * Provides a shared composable that adds a 20-unit vertical spacer.
 */
package com.selmenix.squad.join

import androidx.compose.runtime.Composable
import ui.autosize.SpacerHeight

internal val joinSquadScreenSpacer: @Composable () -> Unit = {
    SpacerHeight(height = 20)
}
