// Stand-in for an obfuscated material-icons getter (the back arrow); hands on to androidx.compose.material.icons.
package w0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
