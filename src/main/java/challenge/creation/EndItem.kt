package challenge.creation

/** End option of a new challenge; key is the item id the dates list sends back on a click. */
enum class EndItem(val key: String) {
    COMPETITION_END("competition_end"),
    ONE_WEEK("one_week"),
    TWO_WEEKS("two_weeks"),
    ONE_MONTH("one_month");

    val id: String get() = key
}
