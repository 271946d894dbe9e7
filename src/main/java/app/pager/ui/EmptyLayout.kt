/*
 * Placement block that places nothing, so HeightsMeasurePolicy's measured pages are never drawn.
 */
package app.pager.ui

import androidx.compose.ui.layout.Placeable

object EmptyLayout : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(layout: Placeable.PlacementScope): Unit = Unit
}
