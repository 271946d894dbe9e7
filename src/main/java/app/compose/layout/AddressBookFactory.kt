/*
 * Measures a layout by running the supplied block against shared LayoutState. It uses the
 * placement scope and currentIndex when looking ahead or when the root has no content, and the
 * lookahead scope and placeableCount otherwise. Each result is wrapped so that placing it first
 * restores the counter recorded during measure, then places, then does follow-up bookkeeping.
 */
package app.compose.layout

import androidx.compose.ui.node.d_2
import androidx.compose.ui.unit.Constraints

internal class AddressBookFactory(
    val state: LayoutState,
    val measureBlock: SubcomposeMeasureScope.(Constraints) -> MeasureResult,
    error: String,
) : d_2.d_3(error) {

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        state.placementScope.layoutDirection = measureScope.layoutDirection
        state.placementScope.density = measureScope.density
        state.placementScope.fontScale = measureScope.fontScale

        return if (measureScope.isLookingAhead || state.root.content == null) {
            state.currentIndex = 0
            val result = state.placementScope.measureBlock(constraints)
            // Captured now because the counter may change before place runs, and place restores
            // it.
            val placeableCount = state.currentIndex
            object : MeasureResult by result {
                override fun place() {
                    state.currentIndex = placeableCount
                    result.place()
                    state.notifyPlaced(state.currentIndex)
                }
            }
        } else {
            state.placeableCount = 0
            val result = state.lookaheadScope.measureBlock(constraints)
            val placeableCount = state.placeableCount
            object : MeasureResult by result {
                override fun place() {
                    state.placeableCount = placeableCount
                    result.place()
                    // remove any invalid states
                    state.composed.entries
                        .removeAll { (slotId, nodeState) ->
                            val slotIndex = state.keyIndex.indexOf(slotId)
                            // Entries whose slot id is missing from keyIndex, or whose index is at
                            // or past placeableCount, are disposed and removed; with
                            // placeableCount 2, index 2 goes.
                            val disposed = slotIndex < 0 || slotIndex >= state.placeableCount

                            if (disposed) {
                                nodeState.dispose()
                            }

                            disposed
                        }
                }
            }
        }
    }
}
