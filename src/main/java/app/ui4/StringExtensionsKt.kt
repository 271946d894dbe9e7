/*
 * String helpers for capitalising, parsing colour codes into Color2 values, and building resize
 * URLs.
 */
package app.ui4

import app.graphics.paint.Color2
import app.graphics.paint.Default
import app.graphics.paint.ColorUtils
import java.util.Locale

/**
 * Throws on an empty string, since substring(0, 1) needs one character.
 */
fun String.capitalize() = substring(0, 1).uppercase(Locale.ROOT) + substring(1)

fun String.parseColorOrNull(): Color2? = try {
    Color2(ColorUtils.toColorLong(android.graphics.Color.parseColor(this)))
} catch (e: Exception) {
    null
}

/** The colour of a "#RRGGBB" code, or Unspecified when it does not parse. */
fun String.toColor(): Color2 = parseColorOrNull() ?: Color2.Unspecified

/**
 * A bad code yields Color2.Default's value instead of null.
 */
fun String.parseColorOrDefault(): Long = try {
    ColorUtils.toColorLong(android.graphics.Color.parseColor(this))
} catch (e: Exception) {
    Color2.Default.value.toLong()
}

/**
 * Empty input gives null; "ff0000" becomes "#ff0000".
 */
fun String.withHashPrefix(): String? = if (isNotEmpty() && !startsWith("#")) "#$this" else takeIf { isNotEmpty() }

fun String.resizeUrl(size: Int): String {
    // Size 64 appends "-/resize/64x64/"; size 0 leaves the URL unchanged.
    if (size == 0) return this
    return "$this-/resize/${size}x$size/"
}
