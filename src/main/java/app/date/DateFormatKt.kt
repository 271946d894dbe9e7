package app.date

import h90.h_2
import org.threeten.bp.format.DateTimeFormatterBuilder
import java.util.Locale

/** Formats two dates as full date range: (e.g. 24 April - 28 May  */
public fun formatDateRange(startDate: h_2, endDate: h_2): String {
    return "${startDate.formatDate()} - ${endDate.formatDate()}"
}

/** Formats date as full date (e.g. 24 April)  */
public fun h_2.formatDate(): String {
    // The default locale is read on every call, so output follows locale changes.
    val locale = Locale.getDefault()
    val builder = DateTimeFormatterBuilder()
    builder.appendPattern("d MMMM")
    val formatter = builder.toFormatter(locale)
    // The first letter is upper-cased with the same locale, e.g. "24 april" becomes "24 April".
    return formatter.format(this)
        .replaceFirstChar { component1 -> component1.uppercase(locale) }
}
