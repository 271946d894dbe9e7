package feed2

/** What a feed ranking post ranks: a challenge's predictions or a league's. */
enum class RankingType {
    Challenge,
    LeagueRanking,
}
