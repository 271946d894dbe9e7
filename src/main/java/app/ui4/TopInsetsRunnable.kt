/*
 * Sets the layout's top margin from the root window insets and zeroes its bottom margin. The
 * IntRefs hold the values between runs: they are read only while posBottom is 0. If no insets are
 * available yet, the run returns without touching the margins.
 */
package app.ui4

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Ref

internal class TopInsetsRunnable(
  private val posBottom: Ref.IntRef,
  private val view: ConstraintLayout,
  private val posTop: Ref.IntRef,
) : Runnable {

  override fun run() {
    with(view) {
      if (posBottom.element == 0) {
        val compatInsets = ViewCompat.getRootWindowInsets(this) ?: return
        // Type masks: 7 = system bars, 2 = navigation bars
        posTop.element = compatInsets.getInsets(7).top
        posBottom.element = compatInsets.getInsets(2).bottom
      }
      val mlp = layoutParams as ViewGroup.MarginLayoutParams
      mlp.setMargins(mlp.leftMargin, posTop.element, mlp.rightMargin, 0)
      layoutParams = mlp
    }
  }
}
