package userinfo

import app.competition.models.UserModel
import app.competition.models.UserPersonnalRanking
import app.competition.models.UserPersonnalRankingArchive
import leaderboard.mapping.RankingType

/** The user's ranking in the competition league, when the user is ranked there. */
val UserModel.personalRanking: UserPersonnalRanking?
    get() = rankings.firstOrNull { it.rankingType == RankingType.CompetitionLeague }

/** The user's last archived ranking in the competition league, when there is one. */
val UserModel.personalRankingArchive: UserPersonnalRankingArchive?
    get() = rankingsArchives.firstOrNull { it.rankingType == RankingType.CompetitionLeague }

/** The league points of the current period; 0 outside a period. */
val UserModel.leaguePoints: Int
    get() = periodCompetitionLeague?.leaguePoints ?: 0
