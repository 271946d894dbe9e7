// Stands in for the remembered-value step of Compose's remember { MutableInteractionSource() } (a0.w_2.a): makes the
// source and stores it in the composer's slot. Guessed mapping.
package a0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object w_2 {
    fun a(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
