package app.dialog4

/** How the pager's tab indicator is drawn: resized to its tab. */
enum class IndicatorType { Resized }
