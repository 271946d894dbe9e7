package formatting

/** The value when the condition holds, else null (e.g. a rank change shown only when ranking is on). */
inline fun <T> valueIf(value: T, condition: () -> Boolean): T? = if (condition()) value else null
