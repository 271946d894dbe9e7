/*
 * Shows a CollectionLabel with a fixed text inside a box that fills the available space.
 */
package app.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val shopTitleLambda: @Composable () -> Unit = {
  Box(Modifier.fillMaxSize()) {
    // Bottom padding is 15 dp plus 48 dp, 63 dp in all.
    CollectionLabel(
      Modifier.padding(start = 15.dp, end = 15.dp, bottom = 15.dp + 48.dp),
      "Gucci gucci"
    )
  }
}
