/*
 * A bet counts as having entries when its usedBonuses list is non-empty.
 */
package app.challenge3

val RegionGameBet.hasEntries
    get() = usedBonuses.isNotEmpty()
