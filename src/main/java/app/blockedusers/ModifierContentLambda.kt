package app.blockedusers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ModifierContentLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    // Restarts the content with the saved flags when it is recomposed
    override fun invoke(composer: Composer, force: Int) {
        // EmptyState takes the flags and defaults before the composer and modifier.
        EmptyState(updateChangedFlags(changed or 1), defaults, composer, modifier)
    }
}
