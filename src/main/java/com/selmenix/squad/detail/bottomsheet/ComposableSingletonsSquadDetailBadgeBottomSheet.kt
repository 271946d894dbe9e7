/*
 * Holds a single composable lambda that renders the badges bottom sheet across the full width,
 * with a colored background whose top corners are rounded.
 */
package com.selmenix.squad.detail.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphics.paint.Color2
import app.graphics.paint.color
import ui.corner.CornerShapes

internal object ComposableSingletonsSquadDetailBadgeBottomSheet {
    /**
     * The background comes before the padding, so the color also fills the 24dp inset around the
     * sheet's content.
     */
    val lambda_1: @Composable () -> Unit = {
        SquadDetailBadgesBottomSheet(
            modifier = Modifier
                        .background(
                            color = Color2.color,
                            // top corners rounded, bottom corners left at default
                            shape = CornerShapes.dpShapesWithDefaults(16f, 16f, 0f, 0f, 12)
                        )
                        .fillMaxWidth()
                        .padding(24.dp)
        )
    }

}
