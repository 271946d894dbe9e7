/*
 * Builds the GraphQL query that loads one feed post's full details by its postId. `document()`
 * supplies the query text, including every fragment it uses. `serializeVariables` writes `postId`
 * as the only variable. `FeedPostDetailsAdapter` turns the response into `Data`, which wraps a
 * `FeedPostDetails` carrying the `__typename` and the parsed `FeedDetailsFragment`. As a data
 * class, two instances with the same `postId` are equal and hash alike.
 */
package app.graphql

import app.graphql.adapters.FeedPostDetailsAdapter
import app.graphql2.FeedDetailsFragment
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Query
import i9.StringAdapter
import m9.JsonWriter
import i9.obj
import java.io.IOException

/**
 * 736382b93286d4eab85a92d69cef4dfd0cd6d797699f9f4b958007349a5196b8
 */
@Suppress("unused")
data class FeedDetailsAndroidQuery(val postId: String) : Query<FeedDetailsAndroidQuery.Data> {
  /**
   * The root selection spreads only `FeedDetailsFrag`, and each fragment defined after it is
   * reached from there through nested spreads such as `FeedAuthorFrag`, `RegionGame` and `Gift`.
   * Under the GraphQL rules, a spread needs a definition and a definition needs a spread, so
   * removing or adding a fragment means editing both sides. The aliases `boostLevel` and
   * `blockerLevel` give the two `level` fields of `UserBonusFrag` distinct response keys, so the
   * parsing code must read those keys and not `level`.
   */
  override fun document(): String = "query FeedDetailsAndroidQuery(\$postId: ID!) { feedPostDetails(postId: \$postId) { __typename ...FeedDetailsFrag } }  fragment FeedAuthorNewFrag on FeedAuthorNews { name status icon }  fragment FeedUserLight on User { name telsaTo publicId avatar2d clubSubscription { serial } avatarFrame isModerator }  fragment FeedAuthorFrag on FeedAuthor { __typename ... on FeedAuthorNews { __typename ...FeedAuthorNewFrag } ... on FeedUser { user { __typename ...FeedUserLight } } }  fragment FeedGameEventFrag on FeedGameEventLight { id name image }  fragment FeedBetLightFrag on FeedBetLight { putting potentialProfitBI profitBI value useBoost }  fragment FeedTeamFrag on FeedTeamLight { id name image color }  fragment FeedGameLightFrag on FeedGameLight { id date event { __typename ...FeedGameEventFrag } result homeOdd awayOdd drawOdd homeScore awayScore detail bet { __typename ...FeedBetLightFrag } homeTeam { __typename ...FeedTeamFrag } awayTeam { __typename ...FeedTeamFrag } }  fragment FeedCardFrag on FeedCard { size game { __typename ...FeedGameLightFrag } }  fragment FeedCtaFrag on FeedCta { title url subtitle button }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment SelmenixCard on Card { id isAvailable level description teamId eventId stock printed category { id name cardsCount order } team { name shirtUrlHome } userLevel bonusCurrentLevel assetUrl bonusNextLevel }  fragment Gift on Gift { value count item { __typename ... on Leaderboard { assetParticipationUrl } ... on Card { __typename ...SelmenixCard } ... on AssetAvatar { id url avatarUrl } } }  fragment FeedRankingFrag on FeedRanking { assetIcon assetTrophy color coins isEnded name points rank rewards { __typename ... on Reward { gifts { __typename ...RewardGift } } ... on Gift { __typename ...Gift } } type usersCount }  fragment FeedChallengeFrag on FeedChallenge { assetIcon startDate endDate color name price usersCount }  fragment FeedContentFrag on FeedContent { text images { url type backgroundColor } card { __typename ...FeedCardFrag } cta { __typename ...FeedCtaFrag } ranking { __typename ...FeedRankingFrag } challenge { __typename ...FeedChallengeFrag } videos { url } activityType type }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }  fragment FeedTagFrag on FeedTag { id label icon }  fragment FeedUserInteractionFrag on FeedUserInteraction { action }  fragment FeedInteractionFrag on FeedInteraction { id action date author { __typename ...FeedAuthorFrag } }  fragment RegionGameLiveInfosFrag on LorroLixLiveInfos { isLive gameStatus gameplayStatus timer gameDurationMinutes currentGamePeriod normalTimePeriods extraTimePeriods }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }  fragment RegionGameChallenge on Challenge { id isFeatured assetFeaturedBackground assetIconSmall assetIcon isWithoutBoost }  fragment RegionGame on LorroLix { id startDate day result details league { id name timezone utcOffset } liveInfos { __typename ...RegionGameLiveInfosFrag } homeOdd awayOdd score drawOdd isLive progressPercent homeScore awayScore homeOddFractional awayOddFractional drawOddFractional timer status pubnubLiveChannel liveCoverage videoStreamUrl homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name assetLogoUrl } game { analysisUrl additionalTime } sport liveCoverage microbetting pubnubLiveChannel srStatus endDate position bet { __typename ...RegionGameBet } brandCampaign { imagePosition gradientEnd gradientStart title banner } brandCampaignChallengeId challenges { __typename ...RegionGameChallenge } endResolutionDate lastThreadPosts { author { __typename ... on FeedAuthorNews { name } ... on FeedUser { user { name } } } content { text type } } threadCount { count countGameEvent } }  fragment FeedDetailsFrag on FeedPost { id date author { __typename ...FeedAuthorFrag } content { __typename ...FeedContentFrag } stats { __typename ...FeedStatsFrag } tags { __typename ...FeedTagFrag } userInteractions { __typename ...FeedUserInteractionFrag } interactions { __typename ...FeedInteractionFrag } lorroLix { __typename ...RegionGame } }"

  /**
   * A fixed string that does not depend on `postId`, so every instance returns the same id. It
   * equals the text in the class doc comment.
   */
  override fun id(): String = "736382b93286d4eab85a92d69cef4dfd0cd6d797699f9f4b958007349a5196b8"

  /**
   * Matches the operation name written after `query` in `document()`.
   */
  override fun name(): String = "FeedDetailsAndroidQuery"

  /**
   * Declares `Query` as the root type, in line with the `query` keyword in the document.
   */
  override fun rootField() = rootFieldOf("Query")
  /**
   * The response is parsed by this adapter, not by code in this class, so any change to the
   * selection in `document()` must be matched there.
   */
  override fun adapter(): Adapter<Data> = FeedPostDetailsAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key must be exactly `postId`, the name of the `$postId` variable in the document, or the
    // server receives no value for it.
    writer.name("postId")
    // The value is written as a JSON string, and `$postId` is `ID!`, so the non-null `String`
    // property always supplies a value.
    StringAdapter.toJson(writer, customScalarAdapters, postId)
  }

  /**
   * Holds the single root field `feedPostDetails`, declared non-null here.
   */
  data class Data(
    val feedPostDetails: FeedPostDetails
  ) : Query.Data

  /**
   * Keeps the `__typename` the document requests beside the fields that were parsed through
   * `FeedDetailsFrag`.
   */
  data class FeedPostDetails(
    val __typename: String,
    val feedDetailsFrag: FeedDetailsFragment
  )
}
