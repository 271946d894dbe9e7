/*
 * Holds one formatter for time of day with milliseconds, using the root locale, built on first
 * use.
 */
package app.time

import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormats {
    val timeFormat by lazy {
        SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT)
    }
}
