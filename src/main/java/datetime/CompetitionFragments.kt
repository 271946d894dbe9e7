package datetime

/** A date and time by its fields, as the relative-time formatter reads it. */
typealias CompetitionFragments = n0_2
