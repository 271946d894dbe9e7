package aa

/** The day a page of the games screen shows, relative to the user's today. */
enum class DayType {
    YESTERDAY, TODAY, TOMORROW
}
