/*
 * Holds one BetFlowBottomBuilder, exposed read-only as getBetInfos.
 */
package app.betting2

class BetInfoHolder(val getBetInfos: BetFlowBottomBuilder)
