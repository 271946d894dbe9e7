package app.card.ui

/**
 * A ratio that came out NaN (0/0) counts as 0.
 */
fun Float.nanToZero(): Float = if (isNaN()) 0f else this
