/*
 * Two size presets, each giving a badge height and a spacing in dp.
 */
package com.selmenix.squad.ui.squads

import androidx.compose.ui.unit.dp

enum class SquadSlotItemSizeType {
    SMALL,
    BIG,
    ;

    /**
     * BIG is not a uniform scale of SMALL: height grows from 42 to 72 dp (about 1.7x) while
     * spacing grows from 8 to 16 dp (2x).
     */
    fun getBadgeHeight() = when (this) {
        SMALL -> 42.dp
        BIG -> 72.dp
    }

    fun getSpacing() = when (this) {
        SMALL -> 8.dp
        BIG -> 16.dp
    }
}
