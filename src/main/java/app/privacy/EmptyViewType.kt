package app.privacy

/** Which picture an empty friends view shows, by position: friends, empty list, search. */
enum class EmptyViewType { Two, Single, Search }
