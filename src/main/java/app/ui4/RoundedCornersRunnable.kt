package app.ui4

import android.view.View

/**
 * Posts a CornerRadiusRunnable with half the measured height as its radius, so 48 px gives 24.
 */
internal class RoundedCornersRunnable(private val view: View) : Runnable {
  override fun run() {
    view.post(CornerRadiusRunnable(view.measuredHeight.div(2).toFloat(), view, false))
  }
}
