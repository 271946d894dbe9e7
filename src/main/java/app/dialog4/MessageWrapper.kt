package app.dialog4

/** The kind of indicator a tab carries: a badge. */
enum class MessageWrapper { BADGE, TEXT }
