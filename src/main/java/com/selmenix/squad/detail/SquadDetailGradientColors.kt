package com.selmenix.squad.detail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.theme.SelmenixColors

/** The colour of the header gradient while the squad loads: the squad placeholder grey. */
internal val Color.Companion.baseColor: Color get() = SelmenixColors().squadGreyPlaceholderColor

/** color lightened towards white by fraction (0 keeps it, 1 gives white), packed as Color2(Long) reads it. */
internal fun Color.Companion.blend(color: Color, fraction: Float): Long = lerp(color, White, fraction).value.toLong()
