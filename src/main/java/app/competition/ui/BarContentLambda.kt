/*
 * Wraps a composable call to DivisionIcons in the given ConstraintLayoutScope with three layout
 * coordinates, so the call can be held and passed around as an object.
 */
package app.competition.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.constraintlayout.compose.ConstraintLayoutScope

class BarContentLambda(
    private val scope: ConstraintLayoutScope,
    private val first: LayoutCoordinates?,
    private val second: LayoutCoordinates?,
    private val third: LayoutCoordinates?
) {
    @Composable
    fun invoke() {
        scope.DivisionIcons(first, second, third)
    }
}
