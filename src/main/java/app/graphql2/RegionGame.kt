/*
 * Immutable nested data classes hold one game record: timing, odds in both decimal and fractional
 * form, live state, scores, teams, campaign and betting extras, and recent discussion posts. None
 * of the classes carries logic, so values enter only through constructors and leave through
 * properties, with equality and copy supplied by the data classes. Several wrappers pair a
 * __typename string with a single fragment object, and Author holds two nullable variants beside
 * its __typename.
 */
package app.graphql2

import h90.h_2
import app.inputs.FeedCategory as ContentType
import app.inputs.GameResult
import app.inputs.ImagePosition
import app.inputs.KindEnum

/**
 * The home and away odds are non-null, but drawOdd and drawOddFractional are nullable, so a game
 * may have no draw price at all.
 */
data class RegionGame(
  val id: String,
  val startDate: h_2,
  val day: LocalDate,
  val result: GameResult?,
  val details: String?,
  val league: League?,
  val liveInfos: LiveInfos?,
  val homeOdd: Double,
  val awayOdd: Double,
  val score: String?,
  val drawOdd: Double?,
  val isLive: Boolean,
  val progressPercent: Int?,
  val homeScore: Int?,
  val awayScore: Int?,
  val homeOddFractional: String,
  val awayOddFractional: String,
  val drawOddFractional: String?,
  val timer: Int?,
  val status: String?,
  val pubnubLiveChannel: String,
  val liveCoverage: Boolean,
  val videoStreamUrl: String?,
  val homeTeam: HomeTeam,
  val awayTeam: AwayTeam,
  val event: Event,
  val game: Game,
  val sport: KindEnum,
  val microbetting: Boolean,
  val srStatus: String?,
  val endDate: h_2?,
  val position: Int?,
  val bet: Bet?,
  val brandCampaign: BrandCampaign?,
  val brandCampaignChallengeId: Int?,
  val challenges: List<Challenge>?,
  val endResolutionDate: h_2?,
  val lastThreadPosts: List<LastThreadPost>,
  val threadCount: ThreadCount,
) {
  /**
   * The unit of utcOffset is not fixed here; it sits beside the timezone name.
   */
  data class League(
    val id: String,
    val name: String,
    val timezone: String,
    val utcOffset: Int,
  )

  data class Event(
    val id: String,
    val name: String,
    val assetLogoUrl: String?,
  )

  data class HomeTeam(
    val __typename: String,
    val gameTeamFragment: GameTeamFragment,
  )

  data class AwayTeam(
    val __typename: String,
    val gameTeamFragment: GameTeamFragment,
  )

  data class BrandCampaign(
    val imagePosition: ImagePosition?,
    val gradientEnd: String?,
    val gradientStart: String?,
    val title: String?,
    val banner: String?,
  )

  data class Bet(
    val __typename: String,
    val regionGameBet: RegionGameBet,
  )

  data class LiveInfos(
    val __typename: String,
    val regionGameLiveInfosFrag: RegionGameLiveInfosFrag,
  )

  data class Game(
    val analysisUrl: String?,
    val additionalTime: Boolean,
  )

  data class Challenge(
    val __typename: String,
    val regionGameChallenge: RegionGameChallenge,
  )

  data class OnFeedAuthorNews(
    val name: String,
  )

  data class User(
    val name: String,
  )

  data class OnFeedUser(
    val user: User,
  )

  /**
   * Nothing here ensures that exactly one of onFeedAuthorNews and onFeedUser is set, so readers
   * must check both, and both may be null.
   */
  data class Author(
    val __typename: String,
    val onFeedAuthorNews: OnFeedAuthorNews?,
    val onFeedUser: OnFeedUser?,
  )

  data class Content(
    val text: String?,
    val type: ContentType?,
  )

  data class LastThreadPost(
    val author: Author,
    val content: Content,
  )

  /**
   * count is always present, while countGameEvent may be null and needs its own handling.
   */
  data class ThreadCount(
    val count: Int,
    val countGameEvent: Int?,
  )
}
