package app.util

/** The value, or 0 when it is NaN or infinite (a ratio over a zero total). */
fun Float.finiteOrZero(): Float = if (isFinite()) this else 0f
