package app.ui4

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

internal class TopInsetsRunnable(
  private val posBottom: Ref.IntRef,
  private val view: ConstraintLayout,
  private val posTop: Ref.IntRef,
) : Runnable {

  override fun run() {
    with(view) {
      // Insets are read once and cached in the shared refs; a zero bottom inset means they are
      // read again on the next run.
      if (posBottom.element == 0) {
        val compatInsets = o4.g1_2.j_2.a(this) ?: return
        // Type masks: 7 = system bars, 2 = navigation bars
        posTop.element = compatInsets.a(7).b
        posBottom.element = compatInsets.a(2).d
      }
      val mlp = layoutParams as ViewGroup.MarginLayoutParams
      mlp.setMargins(mlp.leftMargin, posTop.element, mlp.rightMargin, 0)
      layoutParams = mlp
    }
  }
}
