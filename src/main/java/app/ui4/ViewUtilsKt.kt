/*
 * Builds Material shape drawables and gradient backgrounds for views, and renders a sticker view
 * into a bitmap. buildShapeDrawable takes either a corner fraction of the shape's size or a radius
 * in dp, and the fraction wins when both are given. It converts dp with densityDpi over the
 * default density, and applyShapeBackground only assigns its result. setCustomGradient hands the
 * work to GradientRunnable through post, so the height it reads comes from a laid-out view.
 * captureViewBitmap replaces the view's layout params and measures and lays it out itself before
 * drawing.
 */
package app.ui4

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import app.share.sticker.SnapStickerView

fun View.applyShapeBackground(fillColor: ColorStateList?, strokeColor: ColorStateList? = null, strokeWidth: Float = 2f, cornerRadius: Float? = null, cornerRadiusFactor: Float? = null) {
  background = buildShapeDrawable(fillColor, strokeColor, strokeWidth, cornerRadius, cornerRadiusFactor)
}

@SuppressLint("RestrictedApi")
fun View.buildShapeDrawable(fillColor: ColorStateList?, strokeColor: ColorStateList? = null, strokeWidth: Float = 2f, cornerRadius: Float? = null, cornerRadiusFactor: Float? = null): MaterialShapeDrawable {
  val shapePathModel = ShapeAppearanceModel().toBuilder()

  shapePathModel.apply {
    // If neither value is set, the corners keep the builder's defaults.
    if (cornerRadiusFactor != null) {
      setAllCorners(RoundedCornerTreatment())
      setAllCornerSizes(RelativeCornerSize(cornerRadiusFactor))
    } else cornerRadius?.let {
      setAllCorners(RoundedCornerTreatment())
      // Corner radius is given in dp
      setAllCornerSizes(it.times((context?.resources ?: Resources.getSystem()).displayMetrics.densityDpi.toFloat().div(DisplayMetrics.DENSITY_DEFAULT)))
    }
  }

  val shapeDrawable = MaterialShapeDrawable(shapePathModel.build())
  shapeDrawable.setFillColor(fillColor)

  // Without a stroke color there is no stroke, whatever the width. The default 2 dp is 6 px at 480
  // dpi.
  strokeColor?.let {
    val widthPixels = strokeWidth * ((context?.resources ?: Resources.getSystem()).displayMetrics.densityDpi.toFloat().div(DisplayMetrics.DENSITY_DEFAULT))
    shapeDrawable.strokeWidth = widthPixels
    shapeDrawable.setStrokeColor(strokeColor)
  }

  return shapeDrawable
}

/** A shape drawable without a view: sizes in dp against the system density; corners a fraction of the size (0.5 = round). */
@SuppressLint("RestrictedApi")
fun buildShapeDrawableDefaults(backgroundColor: ColorStateList? = null, strokeColor: ColorStateList? = null, strokeWidth: Float = 0f, cornerFraction: Float = 0.5f): MaterialShapeDrawable {
  val model = ShapeAppearanceModel().toBuilder().setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(RelativeCornerSize(cornerFraction)).build()
  val shapeDrawable = MaterialShapeDrawable(model)
  shapeDrawable.setFillColor(backgroundColor)
  strokeColor?.let {
    // There is no view here, so the system density is used: 1.5 dp at density 2 gives 3 px.
    shapeDrawable.strokeWidth = strokeWidth * Resources.getSystem().displayMetrics.density
    shapeDrawable.setStrokeColor(it)
  }
  return shapeDrawable
}

fun View.setCustomGradient(cornerRadiusFactor: Float, gradientDirection: GradientDrawable.Orientation, colorList: IntArray) {
  // Posting delays the work until the view's queue runs it, by which time a pending layout has
  // usually given the view its height.
  post(GradientRunnable(cornerRadiusFactor, gradientDirection, this, colorList))
}

/**
 * The default argument lets the receiver capture itself.
 */
fun SnapStickerView.captureViewBitmap(view: SnapStickerView = this): Bitmap {
  val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

  view.layoutParams = layoutParams

  // The width is exactly 90% of the screen, so 1080 px gives 972. The height is unbounded, so the
  // view takes its wrapped height.
  val width = (view.context.resources.displayMetrics.widthPixels * 0.9).toInt()
  val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
  val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
  view.measure(widthSpec, heightSpec)
  view.layout(0, 0, view.measuredWidth, view.measuredHeight)

  // A measured width or height of zero makes createBitmap throw.
  val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

  val canvas = Canvas(bitmap)
  view.layout(view.left, view.top, view.right, view.bottom)
  view.draw(canvas)

  return bitmap
}
