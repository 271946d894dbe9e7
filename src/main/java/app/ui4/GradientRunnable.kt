/*
 * Sets the view's background to a new GradientDrawable with the given colors and orientation. The
 * corner radius is the current height times the factor, so 0.5 on 80 px gives 40.
 */
package app.ui4

import android.graphics.drawable.GradientDrawable
import android.view.View

internal class GradientRunnable(private val cornerRadiusFactor: Float, private val gradientDirection: GradientDrawable.Orientation, private val view: View, private val colorList: IntArray) : Runnable {
  override fun run() = view.setBackground(GradientDrawable().also {
    it.setColors(colorList)
    it.orientation = gradientDirection
    it.cornerRadius = view.height * cornerRadiusFactor
  })
}
