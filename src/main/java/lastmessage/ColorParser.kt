package lastmessage

import app.graphics.paint.Color2
import app.graphics.paint.Default
import app.ui4.parseColorOrNull

/** Colours the server sends as strings ("#RRGGBB"); a missing or unreadable one gives the default colour. */
object ColorParser {
    fun parse(color: String?): Color2 = parse(Color2.Default, color)

    fun parse(default: Color2, color: String?): Color2 = color?.parseColorOrNull() ?: default

    fun withDefault(default: Color2, color: String?): Color2 = parse(default, color)
}

fun parseColor(color: String?): Color2 = ColorParser.parse(color)
