package app.ui.spanned

/**
 * Null becomes 0. Non-null values pass through unchanged.
 */
fun Int?.orZero() = this ?: 0
