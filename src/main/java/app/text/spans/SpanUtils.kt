/*
 * Helpers that put color and font-size spans on a Spannable and resolve a TextUnit to a font size.
 * Units are told apart by two type tags: the first is converted through Density to pixels, the
 * second is scaled as a multiple. Any other type yields NaN or no span.
 */
package app.text.spans

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import app.graphics.paint.Color2
import app.graphics.paint.toArgb
import unit.Density
import unit.TextUnit
import unit.TypeBits
import kotlin.math.roundToInt

/**
 * For the first tag, a font scale above 1.05 switches from plain density conversion to a ratio
 * against fontSizeUnitFactor converted with toSp.
 */
internal fun resolveFontSizePx(textUnit: TextUnit, fontSizeUnitFactor: Float, density: Density): Float {
    return when {
        textUnit.type == TypeBits(4294967296L) -> {
            if (density.fontScale() > 1.05) {
                textUnit.value / density.toSp(fontSizeUnitFactor).value * fontSizeUnitFactor
            } else {
                density.toPx(textUnit)
            }
        }
        // Relative size: a value of 1.5 with factor 14 gives 21.
        textUnit.type == TypeBits(8589934592L) -> textUnit.value * fontSizeUnitFactor
        else -> Float.NaN
    }
}

internal fun Spannable.setColorSpan(color: Color2, start: Int, end: Int) {
    // An unspecified color adds no span, so the text keeps whatever color it already has.
    if (color != Color2.Unspecified) {
        setSpan(
            ForegroundColorSpan(color.toArgb()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

internal fun Spannable.setFontSizeSpan(
    textUnit: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    // Absolute sizes are rounded to whole pixels, and false tells AbsoluteSizeSpan the number is
    // pixels, not dips. Relative sizes pass the raw value as a proportion. Other types add no
    // span.
    when {
        textUnit.type == TypeBits(4294967296L) -> setSpan(
            AbsoluteSizeSpan(density.toPx(textUnit).roundToInt(), false),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textUnit.type == TypeBits(8589934592L) -> setSpan(
            RelativeSizeSpan(textUnit.value),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        else -> {}
    }

}
