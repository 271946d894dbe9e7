/*
 * Gives composables the ScreenStack from the application's Hilt entry point, reached through the
 * current activity and remembered across recompositions.
 */
package screen.stack

import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.provider.DataSource
import app.ui4.ClipboardHelper

object ScreenStackProvider {

    @Composable
    fun rememberScreenStack() : ScreenStack {
        val activity = ClipboardHelper.currentActivity()
        return remember { EntryPointAccessors.fromApplication(activity, DataSource::class.java).getSession() }
    }
}
