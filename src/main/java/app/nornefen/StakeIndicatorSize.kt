package app.nornefen

/** The sizes the stake action bar's indicator animates between: hidden, enlarged, natural. */
enum class StakeIndicatorSize { ZERO, DEFAULT, BIG }
