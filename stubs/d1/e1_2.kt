// Stands in for Compose's static CompositionLocal (androidx.compose.runtime.staticCompositionLocalOf) as built from its
// default factory.
package d1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

fun <T> e1_2(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
