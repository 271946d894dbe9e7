package datetime

/** A date and time by its fields, as the relative-time formatter reads it. */
typealias CompetitionFragments = kotlinx.datetime.LocalDateTime
