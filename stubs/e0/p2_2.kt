// Stands in for Compose's WindowInsetsHolder reached through WindowInsets' companion (p2_2.a_2.c = the current
// holder; its f = statusBars, g = systemBars, a guessed mapping) and for Modifier.windowInsetsPadding (r2_2.a).
package e0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object p2_2 {
    class Holder(val f: WindowInsets, val g: WindowInsets)

    object a_2 {
        private val current: @Composable () -> Holder = { c() }

        @Composable
        fun c(): Holder = Holder(WindowInsets.statusBars, WindowInsets.systemBars)

        @Suppress("UNCHECKED_CAST")
        fun c(composer: Composer): Holder = (current as (Composer, Int) -> Holder)(composer, 0)
    }
}

object r2_2 {
    fun a(m: Modifier, insets: WindowInsets): Modifier = m.windowInsetsPadding(insets)
}
