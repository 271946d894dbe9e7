/*
 * Passes a coin id only when toInt() gives a number above zero.
 */
package shop2

internal val CoinIdPredicate: (Number) -> Boolean = { it.toInt() > 0 }
