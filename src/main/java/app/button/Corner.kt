/*
 * Holds a separate radius for each of the four corners.
 */
package app.button

import androidx.compose.ui.unit.Dp

data class Corner(
    val topLeft: Dp,
    val topRight: Dp,
    val bottomLeft: Dp,
    val bottomRight: Dp
)
