/*
 * Maps a selected flag onto ConstrainScope visibility: true shows the element, false sets it Gone.
 */
package app.ui.transition

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

fun ConstrainScope.setSelection(selected: Boolean) {
    val direction = if (selected) Visibility.Visible else Visibility.Gone
    visibility = direction
}
