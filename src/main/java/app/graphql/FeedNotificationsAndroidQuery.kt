/*
 * Builds the GraphQL query that fetches feed notifications, taking four optional variables, and
 * pairs its text with the code that writes those variables and parses the reply. The four
 * constructor values fill the four $-variables declared in b(). a() hands them to the writer, and
 * adapter() supplies the parser that turns the reply into Data. name() and id() label the
 * operation. Each returned item keeps its __typename and a FeedFrag built from the ...FeedFrag
 * spread, which pulls in every other fragment defined in the text.
 */
package app.graphql

import app.graphql.adapters.CommentStateAdapter
import app.graphql.adapters.FeedsNotificationAdapter
import app.graphql2.FeedFrag
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import java.io.IOException
import m9.h_2

/**
 * As a data class, two instances with equal variable values are equal and share a hash code. Each
 * variable is a non-null d0_2 wrapping a nullable String.
 */
data class FeedNotificationsAndroidQuery(val lastCommentDate: d0_2<String?>,
        val lastCommentId: d0_2<String?>, val lastInteractionDate: d0_2<String?>,
        val lastInteractionId: d0_2<String?>) : g0_2<FeedNotificationsAndroidQuery.Data> {
  /**
   * The no-argument form sets all four variables to the same value, d0_2.a_2, for callers with
   * nothing to supply.
   */
  public constructor() : this(
  lastCommentDate
  = d0_2.a_2, lastCommentId = d0_2.a_2, lastInteractionDate = d0_2.a_2,
  lastInteractionId = d0_2.a_2, ) {
  }

  /**
   * Declared to throw IOException so Java callers see it. This method writes no keys itself.
   */
  @Throws(IOException::class)
  override fun a(writer: h_2,
      customScalarAdapters: q_2) {
    // Delegates to CommentStateAdapter.writeOptionalFields with this instance, while the other two
    // query classes here call the writer inline. The keys written there must therefore match the
    // four $-names declared in b().
    CommentStateAdapter.writeOptionalFields(writer,
        customScalarAdapters, this)
  }

  /**
   * The response parser is d_2.c applied to FeedsNotificationAdapter with false. The same shape of
   * call appears in each query class here, differing only in the adapter passed.
   */
  override fun adapter(): a0_2<Data> =
      d_2.c(FeedsNotificationAdapter,
      false)

  /**
   * The full document is the operation plus every fragment reachable from FeedFrag, because
   * GraphQL requires each spread fragment, such as FeedAuthorFrag, FeedContentFrag or RegionGame,
   * to be defined in the same document. None of the four variables carries !, so each may be left
   * out or null.
   */
  override fun b(): String =
      "query FeedNotificationsAndroid(${'$'}lastCommentDate: String, ${'$'}lastCommentId: ID, ${'$'}lastInteractionDate: String, ${'$'}lastInteractionId: ID) { feedsNotification(lastCommentDate: ${'$'}lastCommentDate, lastCommentId: ${'$'}lastCommentId, lastInteractionDate: ${'$'}lastInteractionDate, lastInteractionId: ${'$'}lastInteractionId) { __typename ...FeedFrag } }  fragment FeedAuthorNewFrag on FeedAuthorNews { name status icon }  fragment FeedUserLight on User { name telsaTo publicId avatar2d clubSubscription { serial } avatarFrame isModerator }  fragment FeedAuthorFrag on FeedAuthor { __typename ... on FeedAuthorNews { __typename ...FeedAuthorNewFrag } ... on FeedUser { user { __typename ...FeedUserLight } } }  fragment FeedGameEventFrag on FeedGameEventLight { id name image }  fragment FeedBetLightFrag on FeedBetLight { putting potentialProfitBI profitBI value useBoost }  fragment FeedTeamFrag on FeedTeamLight { id name image color }  fragment FeedGameLightFrag on FeedGameLight { id date event { __typename ...FeedGameEventFrag } result homeOdd awayOdd drawOdd homeScore awayScore detail bet { __typename ...FeedBetLightFrag } homeTeam { __typename ...FeedTeamFrag } awayTeam { __typename ...FeedTeamFrag } }  fragment FeedCardFrag on FeedCard { size game { __typename ...FeedGameLightFrag } }  fragment FeedCtaFrag on FeedCta { title url subtitle button }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment SelmenixCard on Card { id isAvailable level description teamId eventId stock printed category { id name cardsCount order } team { name shirtUrlHome } userLevel bonusCurrentLevel assetUrl bonusNextLevel }  fragment Gift on Gift { value count item { __typename ... on Leaderboard { assetParticipationUrl } ... on Card { __typename ...SelmenixCard } ... on AssetAvatar { id url avatarUrl } } }  fragment FeedRankingFrag on FeedRanking { assetIcon assetTrophy color coins isEnded name points rank rewards { __typename ... on Reward { gifts { __typename ...RewardGift } } ... on Gift { __typename ...Gift } } type usersCount }  fragment FeedChallengeFrag on FeedChallenge { assetIcon startDate endDate color name price usersCount }  fragment FeedContentFrag on FeedContent { text images { url type backgroundColor } card { __typename ...FeedCardFrag } cta { __typename ...FeedCtaFrag } ranking { __typename ...FeedRankingFrag } challenge { __typename ...FeedChallengeFrag } videos { url } activityType type }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }  fragment FeedTagFrag on FeedTag { id label icon }  fragment FeedInteractionFrag on FeedInteraction { id action date author { __typename ...FeedAuthorFrag } }  fragment FeedUserInteractionFrag on FeedUserInteraction { action }  fragment FeedCommentFrag on FeedComment { parentId id date author { __typename ...FeedAuthorFrag } text stats { __typename ...FeedStatsFrag } userInteractions { __typename ...FeedUserInteractionFrag } interactions { __typename ...FeedInteractionFrag } isHiddenReported mentionedUsers { __typename ...FeedAuthorFrag } }  fragment RegionGameLiveInfosFrag on LorroLixLiveInfos { isLive gameStatus gameplayStatus timer gameDurationMinutes currentGamePeriod normalTimePeriods extraTimePeriods }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }  fragment RegionGameChallenge on Challenge { id isFeatured assetFeaturedBackground assetIconSmall assetIcon isWithoutBoost }  fragment RegionGame on LorroLix { id startDate day result details league { id name timezone utcOffset } liveInfos { __typename ...RegionGameLiveInfosFrag } homeOdd awayOdd score drawOdd isLive progressPercent homeScore awayScore homeOddFractional awayOddFractional drawOddFractional timer status pubnubLiveChannel liveCoverage videoStreamUrl homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name assetLogoUrl } game { analysisUrl additionalTime } sport liveCoverage microbetting pubnubLiveChannel srStatus endDate position bet { __typename ...RegionGameBet } brandCampaign { imagePosition gradientEnd gradientStart title banner } brandCampaignChallengeId challenges { __typename ...RegionGameChallenge } endResolutionDate lastThreadPosts { author { __typename ... on FeedAuthorNews { name } ... on FeedUser { user { name } } } content { text type } } threadCount { count countGameEvent } }  fragment FeedFrag on FeedPost { id date author { __typename ...FeedAuthorFrag } content { __typename ...FeedContentFrag } stats { __typename ...FeedStatsFrag } tags { __typename ...FeedTagFrag } interactions { __typename ...FeedInteractionFrag } userInteractions { __typename ...FeedUserInteractionFrag } comments { __typename ...FeedCommentFrag } groupKey groupValue lorroLix { __typename ...RegionGame } }"

  /**
   * Matches the operation name written after query in b().
   */
  override fun name(): String = "FeedNotificationsAndroid"

  /**
   * Returns a constant identifier string as-is. Each query class here returns its own.
   */
  override fun id(): String =
      "e34170cbb28477ce0b1f3dee8a0f783269c6fc71345b1dff5faf29a272fb149d"

  /**
   * feedsNotification is a non-null List, so a reply with no items arrives as an empty list, not
   * as null.
   */
  data class Data(
    val feedsNotification: List<FeedsNotification>,
  ) : b0_2.a_2

  /**
   * __typename holds the concrete GraphQL type name of the item. feedFrag holds the fields
   * selected by the ...FeedFrag spread.
   */
  data class FeedsNotification(
    val __typename: String,
    val feedFrag: FeedFrag,
  )
}
