/*
 * Describes a GraphQL query with no variables that loads the userMe object with every field of the
 * User fragment. adapter() reads the reply into Data, whose nullable UserMe pairs the __typename
 * with a User built from that fragment. document(), name() and id() return the companion's fixed
 * strings, and since the query holds no state, any instance equals any other.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter13
import app.graphql2.User
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import i9.obj
import m9.JsonWriter

@Suppress("unused", "RedundantVisibilityModifier")
public class UserMeQuery : Query<UserMeQuery.Data> {
  /**
   * Returns the full query text, with every fragment definition included.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * The class is final and stateless, so all instances share one hash, which agrees with equals
   * below.
   */
  public override fun hashCode(): Int = UserMeQuery::class.hashCode()

  /**
   * Compares classes rather than fields because there are no fields. A null other gives false.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun adapter(): Adapter<Data> = UserMeAdapter13.obj(false)

  /**
   * No variables are declared in the document, so the writer gets nothing.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * A null userMe hashes to 0 and prints as Data(userMe=null).
   */
  public class Data(
    public val userMe: UserMe?,
  ) : Operation.Data {
    /**
     * Equal when both hold equal userMe values, or when both are null.
     */
    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.userMe != other.userMe) return false
      return true
    }

    public override fun hashCode(): Int = this.userMe.hashCode()

    public override fun toString(): String = "Data(userMe=$userMe)"
  }

  /**
   * __typename is kept alongside user because the document asks for it next to the ...User spread.
   * user itself is non-null whenever userMe is present.
   */
  public class UserMe(
    public val __typename: String,
    public val user: User,
  ) {
    /**
     * Checks __typename before user, so differing type names return false without comparing the
     * larger User.
     */
    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserMe) return false
      if (this.__typename != other.__typename) return false
      if (this.user != other.user) return false
      return true
    }

    /**
     * Hashes __typename first and then folds in user with the factor 31, the same order in which
     * equals checks them.
     */
    public override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = result*31 + this.user.hashCode()
      return result
    }

    public override fun toString(): String = "UserMe(__typename=$__typename, user=$user)"
  }

  /**
   * Each polymorphic selection in the document asks for __typename, which names the concrete type,
   * so the matching inline fragment branch applies. Ranking branches on League, GameEvent,
   * Leaderboard and CompetitionLeague, and the item of Gift branches on Leaderboard, Card and
   * AssetAvatar. Every fragment is defined before User, which spreads them, though GraphQL itself
   * does not require that order.
   */
  public companion object {
    /**
     * A fixed identifier returned by id(), kept next to the document below.
     */
    public const val OPERATION_ID: String =
        "b0f118892add9bec9da0c68bc826a7a1c7c69da0e98a6e42fb4af6c96db99f75"

    /**
     * Matches the operation name written after query in the document.
     */
    public val OPERATION_NAME: String = "UserMeAndroid"

    /**
     * Holds the userMe selection followed by every fragment it needs. User spreads UserAsset,
     * UserCard, RankingReward, Ranking, RankingArchiveLight, RankingArchiveDetail and
     * UserPeriodCompetitionLeague. These in turn spread Gift, SelmenixCard, ChallengeLight,
     * CompetitionDivision and the two logo fragments. Removing a fragment definition that is still
     * spread elsewhere in the string makes the document invalid.
     */
    public const val OPERATION_DOCUMENT: String =
        "query UserMeAndroid { userMe { __typename ...User } }  fragment UserAsset on UserAsset { name details units }  fragment UserCard on UserCard { id isAvailable level description teamId eventId category { id name cardsCount order } team { name shirtUrlHome } leagueIds userQuantity userLevel serial stock printed bonusCurrentLevel bonusNextLevel coinsNextLevel cardsQuantityNextLevel assetUrl startDate endDate }  fragment SelmenixCard on Card { id isAvailable level description teamId eventId stock printed category { id name cardsCount order } team { name shirtUrlHome } userLevel bonusCurrentLevel assetUrl bonusNextLevel }  fragment Gift on Gift { value count item { __typename ... on Leaderboard { assetParticipationUrl } ... on Card { __typename ...SelmenixCard } ... on AssetAvatar { id url avatarUrl } } }  fragment RankingReward on RankingReward { rank gifts { __typename ...Gift } }  fragment Ranking on UserRanking { rankingId rankingType createdAt points coins ranking { __typename ... on League { id name } ... on GameEvent { id name } ... on Leaderboard { id name assetIconSmall } ... on CompetitionLeague { id } } rank lastRank updatedAt }  fragment CompetitionDivisionLogos on CompetitionDivisionLogos { large medium small }  fragment RankingArchiveLight on UserRankingArchive { rankingId betsWon betsLost rankingType rank coins points day periodCompetitionDivision { id competitionLeague { rank demoteAnim promoteAnim } competitionDivision { logo { __typename ...CompetitionDivisionLogos } name } } }  fragment ChallengeLight on Leaderboard { id name gameEventIds description price minLevel colorV2 assetIcon assetTrophy1 assetTrophy2 assetTrophy3 assetFeaturedBackground startDate endDate discountPrice usersCount isAvailable isHidden isFeatured }  fragment RankingArchiveDetail on UserRankingArchive { rankingType rankingId ranking { __typename ... on League { id name } ... on Leaderboard { __typename ...ChallengeLight } ... on CompetitionLeague { rank demoteAnim promoteAnim } } rank coins points betsWon betsLost }  fragment CompetitionDivision on CompetitionDivision { id name logo { __typename ...CompetitionDivisionLogos } trackingName defaultNbPlayerPoint }  fragment CompetitionLeagueLogos on CompetitionLeagueLogos { small medium large }  fragment UserPeriodCompetitionLeague on UserPeriodCompetitionInfos { hasRewardsToClaim leaguePoints highestLeaguePoints periodCompetitionDivision { competitionLeague { id banner trackingName rank name bannerTextColor maxNorneFenCoins logo { small } } nextPeriodCompetitionDivision { nbPlayerPoint competitionDivision { logo { __typename ...CompetitionDivisionLogos } } } competitionDivision { __typename ...CompetitionDivision } period { endDate startDate } } competitionLeague { nextCompetitionLeague { logo { __typename ...CompetitionLeagueLogos } } } }  fragment User on User { publicId telsaTo name region preferredRegion language bankroll xp isTroll nextLevelXp diamonds weekDiamondDays weekDiamondDaysUnlocked weekDaysPlayed winRate betsCount level division betsWonCount phone friendsCount isModerator bestRank avatar2d isAvatar2dDefault createdAt cardsCount diamondsLocked bestDivision bestLevel assets { __typename ...UserAsset } newCards { __typename ...UserCard } referredCount referredClaim league { id timezone rewards { __typename ...RankingReward } activeEvent { id } referrerPeriod { id weight periodBegin periodEnd } } rankings { __typename ...Ranking } rankingsArchives { __typename ...RankingArchiveLight } leaderboardRankingsArchives { __typename ...RankingArchiveDetail } notificationStops periodCompetitionInfos { __typename ...UserPeriodCompetitionLeague } canClaimSelmeNix canClaimSelmeNixAds flags { isUsingNewCoreMechanics } competitionInfos { hasPastPeriodRewardsToClaim } dranoVioRequestReceivedCount clubSubscription { serial startedAt } avatarFrame }"
  }
}
