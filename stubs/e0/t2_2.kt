// Stands in for one of Compose's WindowInsetsPadding_androidKt composed-modifier factories (the factory that
// androidx.compose.ui.c_2.a composes, taking the composer): the status bars padding, a guessed mapping beside u2_2.
package e0

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class t2_2 : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(m: Modifier, composer: Composer, changed: Int): Modifier = m.statusBarsPadding()
}
