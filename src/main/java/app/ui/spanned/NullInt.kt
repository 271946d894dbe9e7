package app.ui.spanned

/**
 * Null becomes 0. Non-null values pass through unchanged.
 */
fun Int?.orZero() = this ?: 0

/** The same, called as orZero(value). */
@JvmName("orZeroOf")
fun orZero(value: Int?) = value ?: 0
