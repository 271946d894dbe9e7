package scalars

/** The Date scalar's Kotlin type, read by DateScalarAdapters.LocalDateAdapter. */
typealias LocalDate = org.threeten.bp.LocalDate
