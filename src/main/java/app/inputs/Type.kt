package app.inputs

/** GraphQL enum Type: a feed content's type, the FeedCategory that the content it is read into holds. */
typealias Type = FeedCategory
