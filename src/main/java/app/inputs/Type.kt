package app.inputs

/** GraphQL enum Type: a feed content's type, which the content it is read into holds as ContentType. */
typealias Type = ContentType
