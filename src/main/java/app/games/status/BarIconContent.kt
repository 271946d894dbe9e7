/*
 * Shows each snackbar with the theme's dark colour, read from LocalAppColors during composition,
 * as its background and white as its content colour.
 */
package app.games.status

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColors

internal val BarIconContent: @Composable (SnackbarData) -> Unit = { data ->
    val colors = LocalAppColors.current
    Snackbar(
        snackbarData = data,
        containerColor = colors.dark,
        contentColor = Color.White,
    )
}
