package app.share2

/** The share targets that ShareButton and ShareIconRow report are the HighlightEntry values. */
typealias ShareType = HighlightEntry
