/*
 * Adapts a SwipeableState to NestedScrollConnection; with no overrides, every callback keeps the
 * interface default and consumes nothing.
 */
package app.bet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

@OptIn(ExperimentalMaterialApi::class)
class SheetState(val state: SwipeableState<GameSelection>) : NestedScrollConnection {

}
