// Stands in for Compose's SpacerKt: Spacer(modifier) called with the composer handed in.
package e0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object g2_2 {
    private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }

    fun a(modifier: Modifier, composer: Composer) {
        (spacer as androidx.compose.runtime.internal.ComposableLambda).invoke(modifier, composer, 0)
    }
}
