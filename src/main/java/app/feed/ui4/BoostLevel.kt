package app.feed.ui4

/** The side of a game a score card shows: the BetType enum under the name the feed mappers use. */
typealias BoostLevel = app.highlight.model.BetType
