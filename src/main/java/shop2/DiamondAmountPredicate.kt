/*
 * Keeps a diamond amount only when toInt() is positive, so 0.9 fails.
 */
package shop2

internal val DiamondAmountPredicate: (Number) -> Boolean = { it.toInt() > 0 }
