package app.graphql2

/** The custom scalars' Kotlin types as the fragments of this package name them. */
typealias Timestamp = scalars.Timestamp
typealias HasuraTimestamp = scalars.Timestamp
typealias DateTime = scalars.Timestamp
typealias LocalDate = scalars.LocalDate
typealias Url = String
