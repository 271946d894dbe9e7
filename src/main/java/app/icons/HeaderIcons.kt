package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of screen header rows; the settings title row shows a back arrow. */
object HeaderIcons {
    fun icon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
