package challenge.creation

/** Start option of a new challenge: the competition's default start, or a custom date. */
enum class DateItem { DEFAULT, CUSTOM }
