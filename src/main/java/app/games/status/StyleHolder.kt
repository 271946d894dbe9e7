/*
 * Holds the snackbar content composable and the empty placeholder composable so they can be
 * reused.
 */
package app.games.status

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal object StyleHolder {

    val contentStyle: @Composable (SnackbarData) -> Unit = BarIconContent

    val placeholderStyle: @Composable () -> Unit = EmptyBarContent
}
