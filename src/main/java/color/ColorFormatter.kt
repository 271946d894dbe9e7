/*
 * Formats a Long color as uppercase eight-digit hex prefixed with '#'.
 */
package color

import app.graphics.paint.ColorUtils

object ColorFormatter {

    fun Long.toHexString() = "#%08X".format(ColorUtils.toArgb(this))
}
