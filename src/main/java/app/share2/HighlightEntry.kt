package app.share2

/** Where a captured highlight or recap image is shared: Snapchat, Instagram, or the system share sheet. */
enum class HighlightEntry { Snapchat, Instagram, More }
