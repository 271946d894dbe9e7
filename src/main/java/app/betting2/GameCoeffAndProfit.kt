/*
 * Immutable coefficient and profit pair with data-class equality and copy.
 */
package app.betting2

data class GameCoeffAndProfit(val coeff: Double, val profit: Long)
