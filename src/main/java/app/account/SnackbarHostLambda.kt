/*
 * Renders snackbar data as a full-width CollectionLabel that shows only the message text.
 */
package app.account

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The bottom padding adds 15 dp on top of the navigation bar inset, so with a 48 dp bar the label
 * sits 63 dp up. Any action label or dismiss action in the data is not shown.
 */
val snackbarHostLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
  CollectionLabel(
    Modifier
          .fillMaxWidth()
          .padding(
            start = 15.dp,
            end = 15.dp,
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 15.dp
          ),
    snackbarData.visuals.message
  )
}
