// Stands in for Compose's CompositionLocalProvider (c0_2.b): the given values provided to the content.
package d1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

object c0_2 {
    @Composable
    fun b(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) = CompositionLocalProvider(*values, content = content)
}
