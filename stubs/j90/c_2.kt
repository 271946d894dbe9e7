// Stand-in for the obfuscated threetenbp DateTimeFormatterBuilder (g = appendPattern, r = toFormatter(locale)).
package j90

import org.threeten.bp.format.DateTimeFormatterBuilder
import java.util.Locale

class c_2 {
    private val raw = DateTimeFormatterBuilder()
    fun g(pattern: String): c_2 = apply { raw.appendPattern(pattern) }
    fun r(locale: Locale): b_2 = b_2(raw.toFormatter(locale))
}
