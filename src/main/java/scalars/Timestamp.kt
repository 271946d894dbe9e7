package scalars

/** The DateTime scalar's Kotlin type: DateTimeScalar maps it to LocalDateTime, read by DateScalarAdapters.DateTimeAdapter. */
typealias Timestamp = org.threeten.bp.LocalDateTime
