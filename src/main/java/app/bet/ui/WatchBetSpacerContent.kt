/*
 * Places WatchBetSection at full width, with its height wrapping its content rather than filling
 * the available space.
 */
package app.bet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WatchBetSpacerMain() {
    WatchBetSection(Modifier.fillMaxWidth().wrapContentHeight())
}
