package textstyle

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.compose.runtime.StateFactory
import app.graphics.geometry.SizeUnspecified
import app.graphics.paint.TextBrush
import kotlin.math.roundToInt

/**
 * [CharacterStyle] + [UpdateAppearance] per stilizzare il colore del testo
 * con effetti pennello (es. gradiente).
 * @param brush A [TextBrush]
 * @param alpha A float between 0f and 1f
 */
class BrushSpan(
  val brush: TextBrush,
  val alpha: Float
) : CharacterStyle(), UpdateAppearance {
  /**
   * Holds the text size, unspecified at first. The derived shader is recomputed whenever it
   * changes.
   */
  val colorState = StateFactory.mutableState(SizeUnspecified(SizeUnspecified.unspecified))
  val shader = StateFactory.derivedState {
    // Nessuno shader finché la dimensione non è nota e non vuota
    if ((colorState.value as SizeUnspecified).packedValue != SizeUnspecified.unspecified &&
      SizeUnspecified.isEmpty((colorState.value as SizeUnspecified).packedValue).not()
    ) {
      brush.createShader((colorState.value as SizeUnspecified).packedValue)
    } else null
  }

  override fun updateDrawState(paint: TextPaint) {
    if (alpha.isNaN().not()) {
      // Clamped to the range 0 to 1 and scaled, so 0.5 gives 128. A NaN alpha leaves the paint
      // alpha as it is.
      paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
    // This is null while the size is unknown or empty, which clears any earlier shader.
    paint.shader = shader.value as Shader?
  }
}
