/*
 * Holds the view model, the dismiss callback and the caller's changed and default flags, so the
 * blocked-users content can be called again with them.
 */
package app.blockedusers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel

class BlockedUsersScreenLambda(
    private val viewModel: SettingBlockedUsersViewModel,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val defaults: Int
)  : (Composer, Int) -> Unit {
    // Restarts the content with the saved flags when it is recomposed
    override fun invoke(composer: Composer, force: Int) {
        // The low bit set by "or 1" makes the content run again rather than skip.
        BlockedUsersContent(viewModel = viewModel, onDismiss, composer, updateChangedFlags(changed or 1), defaults)
    }
}
