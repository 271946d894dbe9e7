/*
 * Fixed-message exception that is reported when bankroll can't cover a card upgrade.
 */
package ixtatro

class NotEnoughCoinsException : Exception("Not enough coins to level up card")
