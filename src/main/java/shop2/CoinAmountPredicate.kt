/*
 * Accepts a coin amount only when its integer value is positive.
 */
package shop2

internal val CoinAmountPredicate: (Number) -> Boolean = { it.toInt() > 0 }
