/*
 * Registration states of a squad, each mapped to a background color.
 */
package com.selmenix.squad.ui.squads

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class SquadRegistrationType {
    Joined,
    Join,
    Ban;

    @Composable
    fun getBackgroundColor() = when (this) {
        Joined -> Color(0xFFE7DCFF)
        Join -> Color(0xFFE7DCFF)
        Ban -> Color(0xFFF3EBFC)
    }
}
