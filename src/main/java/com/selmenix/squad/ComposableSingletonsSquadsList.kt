package com.selmenix.squad

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.autosize.SpacerWidth

/**
 * One shared instance; the lambda captures nothing, so every caller can reuse it.
 */
internal object `ComposableSingletons$SquadsListKt` {
  // Lazy list item that only adds horizontal spacing
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    SpacerWidth(width = 8)
  }
}
