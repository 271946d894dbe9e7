// Stands in for Compose's WindowInsetsPadding_androidKt: navigation bars (a), status bars (b) and system bars (c)
// padding on a modifier.
package e0

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object u2_2 {
    fun a(m: Modifier): Modifier = m.navigationBarsPadding()
    fun b(m: Modifier): Modifier = m.statusBarsPadding()
    fun c(m: Modifier): Modifier = m.systemBarsPadding()
}
