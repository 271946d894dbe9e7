// Stands in for the Compose runtime's ProvidableCompositionLocal (p0_2, the real type) and staticCompositionLocalOf
// with a default factory (c).
package d1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

typealias p0_2<T> = ProvidableCompositionLocal<T>

fun <T> c(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
