/*
 * Draws a squad's avatar image over a linear gradient background inside a rounded square sized to
 * the given height.
 */
package com.selmenix.squad.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import app.theme.AppColorsLocal
import app.ui4.parseColorOrNull
import coil.compose.AsyncImage
import squad3.SquadAvatarModel

@Composable
fun SquadAvatarView(
    modifier: Modifier = Modifier,
    squadAvatarModel: SquadAvatarModel,
    height: Dp
) {
    val appColors = AppColorsLocal
        .current

    // Each gradient end comes from the model's color string. If parseColorOrNull yields null, the
    // theme's purple is used, so two failed parses give flat purple.
    val start = squadAvatarModel
        .gradientStart
        .parseColorOrNull()
        ?: appColors.purple

    val end = squadAvatarModel
        .gradientEnd
        .parseColorOrNull()
        ?: appColors.purple

    // Order matters. Clipping before background keeps the gradient inside the 22% rounded corners.
    // Padding after background insets only the image, so a height of 48.dp leaves an 8.dp gradient
    // border.
    AsyncImage(
        model = squadAvatarModel.url,
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(22))
            .size(height)
            .background(
                brush = Brush.linearGradient(listOf(start, end))
            )
            .padding(height / 6)
    )
}
