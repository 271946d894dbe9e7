// Stand-in for an obfuscated material-icons getter (the plus sign); hands on to androidx.compose.material.icons.
package y0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Add
}
