package app.dialog

import androidx.compose.ui.layout.IntrinsicMeasurable

/** Lambda che legge la larghezza intrinseca minima di un elemento. */
object TabWidthLookup : Function2<IntrinsicMeasurable, Int, Any?> {
  /**
   * Returns the minimum intrinsic width, passing index as the argument.
   */
  override fun invoke(density: IntrinsicMeasurable, index: Int): Any? = density.minIntrinsicWidth(index)
}
