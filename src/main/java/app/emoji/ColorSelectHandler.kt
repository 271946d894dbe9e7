/*
 * Color callback whose invoke ignores its argument and does nothing.
 */
package app.emoji

import androidx.compose.ui.graphics.Color

object ColorSelectHandler : (Color) -> Unit {
    override fun invoke(color: Color) {
    }
}
