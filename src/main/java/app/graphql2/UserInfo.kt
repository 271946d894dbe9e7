/*
 * Models one user's profile as a tree of immutable Kotlin data classes, with counters and balances
 * at the top and lists of friends, assets, squads, bets, rankings and stats below, each shaped by
 * a nested class. Nullable properties may be absent; every non-null one must be supplied when the
 * object is built. Date-times use threeten-bp LocalDateTime under the alias DateTime, so they
 * carry no zone or offset.
 */
package app.graphql2

import app.inputs.AvatarFrame
import app.inputs.BetType
import app.inputs.GameResult
import app.inputs.KindEnum
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalDate

/**
 * newCards names app.graphql2.User.NewCard in full because, inside this class, plain User resolves
 * to the nested UserInfo.User.
 */
data class UserInfo(
	val publicId: String,
	val telsaTo: Boolean?,
	val name: String,
	val bankroll: Long,
	val xp: Int,
	val nextLevelXp: Int?,
	val boosts: Int,
	val diamonds: Int,
	val winRate: Int,
	val betsCount: Int,
	val level: Int,
	val squadsCount: Int,
	val division: Int,
	val friendsCount: Int,
	val bestRank: Int?,
	val betsWonCount: Int,
	val avatar2d: String?,
	val createdAt: LocalDate,
	val cardsCount: Int,
	val phone: String?,
	val friends: List<Friend>,
	val assets: List<Asset>,
	val squads: List<Squad>,
	val newCards: List<app.graphql2.User.NewCard>,
	val referredCount: Int,
	val league: League?,
	val rankings: List<Ranking>,
	val leaderboardRankingsArchives: List<LeaderboardRankingsArchive>,
	val bets: List<Bet>,
	val stats: List<Stat>,
	val periodCompetitionInfos: PeriodCompetitionInfos?,
	val clubSubscription: ClubSubscription?,
	val avatarFrame: AvatarFrame?,
) {
	/**
	 * This and the other two-field wrappers keep the GraphQL __typename string beside a single
	 * fragment object; nothing here checks that the two match.
	 */
	data class Asset(val __typename: String, val userAsset: UserAsset)
	data class AwayTeam(val __typename: String, val gameTeamFragment: GameTeamFragment)
	/**
	 * Money amounts such as putting and the profits are Long, while league points and xp are Int;
	 * the potential values are always present, but the settled ones (profitBI, leaguePoints, xp)
	 * can be null.
	 */
	data class Bet(
		val baseOdd: Double,
		val odd: Double,
		val value: BetType,
		val putting: Long,
		val profitBI: Long?,
		val potentialProfitBI: Long,
		val potentialLeaguePointsWin: Int,
		val potentialLeaguePointsLoss: Int,
		val leaguePoints: Int?,
		val xp: Int?,
		val createdAt: DateTime,
		val bonuses: List<Bonuse>,
		val lorroLix: LorroLix,
	)
	data class Bonuse(val __typename: String, val userBonusFrag: UserBonusFrag)
	data class ClubSubscription(val serial: Int, val startedAt: DateTime)
	data class CompetitionDivision(val logo: Logo?)
	data class CompetitionLeague(val name: String, val rank: Int)
	data class Event(val id: String, val name: String)
	/**
	 * Friend.newCards uses the nested NewCard, which holds only a level, unlike the top-level
	 * newCards list.
	 */
	data class Friend(
		val publicId: String,
		val name: String,
		val diamonds: Int,
		val newCards: List<NewCard>,
		val avatar2d: String?,
		val betsCount: Int,
	)
	data class Game(val analysisUrl: String?)
	data class HomeTeam(val __typename: String, val gameTeamFragment: GameTeamFragment)
	data class LeaderboardRankingsArchive(
		val __typename: String,
		val rankingArchiveDetail: RankingArchiveDetail,
	)
	data class League(val id: String)
	/**
	 * homeTeam is typed RegionGame.HomeTeam rather than the nested HomeTeam, while awayTeam uses
	 * the nested AwayTeam; the draw odds are nullable, unlike the home and away odds.
	 */
	data class LorroLix(
		val id: String,
		val startDate: DateTime,
		val day: LocalDate,
		val result: GameResult?,
		val details: String?,
		val league: League1?,
		val homeOdd: Double,
		val awayOdd: Double,
		val homeOddFractional: String,
		val awayOddFractional: String,
		val drawOddFractional: String?,
		val score: String?,
		val drawOdd: Double?,
		val isLive: Boolean,
		val progressPercent: Int?,
		val homeScore: Int?,
		val awayScore: Int?,
		val timer: Int?,
		val status: String?,
		val position: Int?,
		val homeTeam: RegionGame.HomeTeam,
		val awayTeam: AwayTeam,
		val event: Event,
		val game: Game,
		val sport: KindEnum,
		val pubnubLiveChannel: String,
		val liveCoverage: Boolean,
	)
	/**
	 * League1 is what LorroLix.league holds and carries more fields than League, which has only an
	 * id.
	 */
	data class League1(
		val id: String,
		val name: String,
		val timezone: String,
		val utcOffset: Int,
	)
	data class Logo(val small: String?)
	data class NewCard(val level: Int)
	data class NewCard1(val __typename: String, val userCard: UserCard)
	data class PeriodCompetitionDivision(
		val competitionLeague: CompetitionLeague,
		val competitionDivision: CompetitionDivision,
	)
	data class PeriodCompetitionInfos(
		val periodCompetitionDivision: PeriodCompetitionDivision?,
		val leaguePoints: Int?,
	)
	/**
	 * The inner field names app.graphql2.Ranking in full since plain Ranking here would mean this
	 * wrapper itself.
	 */
	data class Ranking(val __typename: String, val ranking: app.graphql2.Ranking)
	data class Squad(
		val publicId: String,
		val name: String,
		val usersCount: Int,
		val avatar: Avatar?,
		val createdAt: LocalDate,
		val users: List<User>,
	)
	data class Avatar(
		val id: String,
		val url: String,
		val gradientStart: String,
		val gradientEnd: String,
	)
	data class Stat(val __typename: String, val userStats: UserStats)
	/**
	 * Squad.users holds these entries, pairing a color and join time with a minimal User1.
	 */
	data class User(val color: String, val joinedAt: DateTime, val user: User1)
	data class User1(val publicId: String, val avatar2d: String?)
}
