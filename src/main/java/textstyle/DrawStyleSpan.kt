package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.graphics.drawstyle.DrawStyle
import app.graphics.drawstyle.FillStyle
import app.graphics.drawstyle.ProgressConfig
import app.graphics.paint.NativePathEffect

/**
 * [CharacterStyle] + [UpdateAppearance] per disegnare il testo pieno
 * oppure solo il suo contorno.
 * @param drawStyle Vedi [DrawStyle]
 */
class DrawStyleSpan(val drawStyle: DrawStyle) : CharacterStyle(),
  UpdateAppearance {
  /**
   * A null paint leaves nothing to update. Styles other than stroke or fill leave the paint
   * unchanged.
   */
  override fun updateDrawState(paint: TextPaint?) {
    paint?.apply {
      // The stroke path effect must be a NativePathEffect, otherwise the cast throws
      // ClassCastException.
      when (drawStyle) {
        // Disegna solo il bordo del testo
        is ProgressConfig -> {
          style = Paint.Style.STROKE
          strokeWidth = drawStyle.width
          strokeMiter = drawStyle.miter
          // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL. Any other code falls back to
          // MITER.
          strokeJoin = when (drawStyle.join) {
            0 -> Paint.Join.MITER
            1 -> Paint.Join.ROUND
            2 -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
          }
          // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE. Any other code falls back to BUTT.
          strokeCap = when (drawStyle.cap) {
            0 -> Paint.Cap.BUTT
            1 -> Paint.Cap.ROUND
            2 -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
          }
          // Applica l'effetto path del tratto
          pathEffect = drawStyle.pathEffect?.let { (it as NativePathEffect).nativeEffect }
        }

        // Disegna il corpo del testo
        FillStyle -> style = Paint.Style.FILL

        else -> {}
      }
    }
  }
}
