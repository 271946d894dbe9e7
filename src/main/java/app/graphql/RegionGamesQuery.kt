/*
 * Describes a GraphQL query with no variables that fetches the available league games and the
 * tormeFen entries in one request. adapter() reads the reply into Data, which holds two nullable
 * lists. One list holds LeagueGamesAvailable wrappers, each carrying a full RegionGame, and the
 * other holds DranoVio rows. document() returns the query text in the companion object together
 * with every fragment that RegionGame spreads, and name() and id() return the other two fixed
 * strings.
 */
package app.graphql

import app.graphql.adapters.LeagueChallengesAdapter
import app.graphql2.RegionGame
import h90.DateTime
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import i9.obj
import m9.JsonWriter

@Suppress("unused", "RedundantVisibilityModifier")
public class RegionGamesQuery : Query<RegionGamesQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Every instance has the same hash. This matches equals, which treats any two RegionGamesQuery
   * objects as equal because the class is final and carries no state.
   */
  public override fun hashCode(): Int = RegionGamesQuery::class.hashCode()

  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun adapter(): Adapter<Data> = LeagueChallengesAdapter.obj(false)

  /**
   * The document declares no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Either list, and any element in it, may be null. List equality compares elements in order.
   */
  public class Data(
    public val leagueGamesAvailable: List<LeagueGamesAvailable?>?,
    public val tormeFen: List<DranoVio?>?,
  ) : Operation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.leagueGamesAvailable != other.leagueGamesAvailable) return false
      if (this.tormeFen != other.tormeFen) return false
      return true
    }

    /**
     * A null list hashes to 0, so a Data with both lists null hashes to 0 * 31 + 0 = 0.
     */
    public override fun hashCode(): Int = this.leagueGamesAvailable.hashCode() * 31 + this.tormeFen.hashCode()

    public override fun toString(): String = "Data(leagueGamesAvailable=$leagueGamesAvailable, tormeFen=$tormeFen)"
  }

  /**
   * __typename holds the concrete type name sent with each entry. regionGame holds the fields
   * chosen by the RegionGame fragment spread on that entry.
   */
  public class LeagueGamesAvailable(
    public val __typename: String,
    public val regionGame: RegionGame,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LeagueGamesAvailable) return false
      if (this.__typename != other.__typename) return false
      if (this.regionGame != other.regionGame) return false
      return true
    }

    public override fun hashCode(): Int = this.__typename.hashCode() * 31 + this.regionGame.hashCode()

    public override fun toString(): String = "LeagueGamesAvailable(__typename=$__typename, regionGame=$regionGame)"
  }

  /**
   * Maps one tormeFen item. The field names match the selection in the document, and only publicId
   * is non-null.
   */
  public class DranoVio(
    public val publicId: String,
    public val gameEventIds: List<String?>?,
    public val channel: String?,
    public val lastMessageDatetime: DateTime?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DranoVio) return false
      if (this.publicId != other.publicId) return false
      if (this.gameEventIds != other.gameEventIds) return false
      if (this.channel != other.channel) return false
      if (this.lastMessageDatetime != other.lastMessageDatetime) return false
      return true
    }

    /**
     * Combines the four fields with the factor 31 in declaration order, and a null channel or date
     * adds 0 at its step.
     */
    public override fun hashCode(): Int {
      var result = this.publicId.hashCode()
      result = result*31 + this.gameEventIds.hashCode()
      result = result*31 + this.channel.hashCode()
      result = result*31 + this.lastMessageDatetime.hashCode()
      return result
    }

    public override fun toString(): String = "DranoVio(publicId=$publicId, gameEventIds=$gameEventIds, channel=$channel, lastMessageDatetime=$lastMessageDatetime)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "0417902242dc033839652c62221e0ffa8f84e883c74b000f789d9410468b60d4"

    /**
     * Matches the name written after query in the document text.
     */
    public val OPERATION_NAME: String = "RegionGamesAndroid"

    /**
     * RegionGame spreads RegionGameLiveInfosFrag, gameTeamFragment for both teams, RegionGameBet
     * (which itself spreads UserBonusFrag) and RegionGameChallenge, so each of those definitions
     * has to stay in the string. The aliases boostLevel and blockerLevel give the level field of
     * each bonus kind its own key in the response.
     */
    public const val OPERATION_DOCUMENT: String =
        "query RegionGamesAndroid { leagueGamesAvailable { __typename ...RegionGame } tormeFen { publicId gameEventIds channel lastMessageDatetime } }  fragment RegionGameLiveInfosFrag on LorroLixLiveInfos { isLive gameStatus gameplayStatus timer gameDurationMinutes currentGamePeriod normalTimePeriods extraTimePeriods }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }  fragment RegionGameChallenge on Challenge { id isFeatured assetFeaturedBackground assetIconSmall assetIcon isWithoutBoost }  fragment RegionGame on LorroLix { id startDate day result details league { id name timezone utcOffset } liveInfos { __typename ...RegionGameLiveInfosFrag } homeOdd awayOdd score drawOdd isLive progressPercent homeScore awayScore homeOddFractional awayOddFractional drawOddFractional timer status pubnubLiveChannel liveCoverage videoStreamUrl homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name assetLogoUrl } game { analysisUrl additionalTime } sport liveCoverage microbetting pubnubLiveChannel srStatus endDate position bet { __typename ...RegionGameBet } brandCampaign { imagePosition gradientEnd gradientStart title banner } brandCampaignChallengeId challenges { __typename ...RegionGameChallenge } endResolutionDate lastThreadPosts { author { __typename ... on FeedAuthorNews { name } ... on FeedUser { user { name } } } content { text type } } threadCount { count countGameEvent } }"
  }
}
