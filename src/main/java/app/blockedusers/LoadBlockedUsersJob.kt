package app.blockedusers

import androidx.compose.ui.graphics.Color
import app.ui.systembar.SystemBarColorController

/**
 * Sets the status bar color for this screen, with dark icons.
 */
internal class LoadBlockedUsersJob(
    private val systemBarController: SystemBarColorController,
) {
    /**
     * Color(Long) reads the value as packed ARGB; true requests dark icons.
     */
    suspend operator fun invoke() {
        systemBarController.setStatusBarColorDefault(Color(4294505207), true)
    }
}
