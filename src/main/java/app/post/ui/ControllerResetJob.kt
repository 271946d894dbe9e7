package app.post.ui

import androidx.compose.ui.graphics.Color
import app.ui.systembar.SystemBarColorSetter

/**
 * A suspend job that resets the system bars to their default state with a transparent colour and
 * darkIcons set to false.
 */
class ControllerResetJob(private val controller: SystemBarColorSetter) {
    suspend operator fun invoke() {
        controller.setSystemBarsColorDefault(color = Color.Transparent, darkIcons = false)
    }
}
