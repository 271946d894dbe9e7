/*
 * Holds the label and styling for ClubBanner; only text is required, and the colours and 16sp size
 * have defaults.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class ClubBannerSeeMoreConfig(
    val text: String,
    val backgroundColor: Color = Color(4279704626L),
    val textSize: TextUnit = 16.sp,
    val textColor: Color = Color(4291150831L)
)
