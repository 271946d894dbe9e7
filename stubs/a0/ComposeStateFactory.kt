// Stands in for Compose foundation's MutableInteractionSource() under the factory name its caller imports.
package a0

import androidx.compose.foundation.interaction.MutableInteractionSource

object ComposeStateFactory {
    fun createInteractionSource(): MutableInteractionSource = MutableInteractionSource()
}
