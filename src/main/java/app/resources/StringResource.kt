package app.resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Reads the app's strings inside a composition. */
object StringResource {
    @Composable
    fun resolve(@StringRes id: Int): String = stringResource(id)
}
