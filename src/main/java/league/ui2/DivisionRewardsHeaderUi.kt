/*
 * Pairs a move type with the name of the next division.
 */
package league.ui2

data class DivisionRewardsHeaderUi(
    val moveType: MoveType,
    val nextDivision: String
)
