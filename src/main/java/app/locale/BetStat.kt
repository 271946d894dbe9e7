/*
 * Models the kinds of betting statistic shown for a player. Each variant has an optional public
 * id, a win rate that defaults to 0 and an optional name, plus one field of its own.
 */
package app.locale

sealed class BetStat {
    data class Rank(val publicId: String?=null, val winRate: Int=0, val name: String? = null,val bestRank: Int? = null) : BetStat()
    data class BetPlayed(val publicId: String?=null, val winRate: Int=0, val name: String? = null,val betCount: Int=0) : BetStat()
    data class BetWon(val publicId: String?=null,val winRate: Int=0, val name: String? = null,val betWonCount: Int=0) : BetStat()
    data class Default(val publicId: String?=null,val winRate: Int=0,  val name: String? = null, val betsCount: Int=0,val avatarUrl: String? = null) : BetStat()
}
