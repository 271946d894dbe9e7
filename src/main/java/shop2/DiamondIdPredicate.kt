/*
 * Keeps a diamond id only when it truncates to an integer above zero.
 */
package shop2

internal val DiamondIdPredicate: (Number) -> Boolean = { it.toInt() > 0 }
