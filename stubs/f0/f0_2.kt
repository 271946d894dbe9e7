// Stands in for Compose foundation's LazyListScope under its short name (the real type), with items(count, key,
// contentType, itemContent) as h, the item content given in its compiled form (a ComposableLambda).
package f0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

typealias f0_2 = LazyListScope

fun f0_2.h(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent(this, index, currentComposer, 0) }
