/*
 * Pairs a display string with its color; text simply returns value.
 */
package app.torlevan.ui

import androidx.compose.ui.graphics.Color

data class FormattedProgressState(
    val value: String = "",
    val color: Color = Color.Unspecified
) {
    val text: String get() = value
}
