/*
 * Posts a text entry against a lorroLix item and returns the resulting feed post. The two
 * constructor values are written as GraphQL variables by serializeVariables, document() carries
 * the mutation plus every fragment that FeedFrag pulls in, and adapter() turns the reply into
 * Data. That Data holds one non-null feedPostLorroLix whose fields come from the FeedFrag
 * selection, kept next to the __typename that the document asks for before spreading FeedFrag.
 */
package app.graphql

import app.graphql.adapters.FeedPostLorroLixAdapter
import app.graphql2.FeedFrag
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.StringAdapter
import i9.obj
import m9.JsonWriter
import app.graphql.FeedPostLorroLixMutation.Data

/**
 * As a data class, equality and hashCode cover lorroLixId and text.
 */
public data class FeedPostLorroLixMutation(
  public val lorroLixId: String,
  public val text: String,
) : Mutation<Data> {
  /**
   * The names written here must match the $lorroLixId and $text variables declared in
   * document(). Both are non-null there, so both are always written, each name before its value.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    // This method calls no beginObject or endObject; it only adds the two name/value pairs to the
    // writer in whatever state it is passed.
    writer.name("lorroLixId")
    // lorroLixId is declared as ID! in the document but written with StringAdapter, so it goes
    // out as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, lorroLixId)
    // text is declared String! in the document and is non-null in Kotlin, so it is written
    // unconditionally with no null branch.
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, text)
  }

  /**
   * obj(false) wraps FeedPostLorroLixAdapter as the Data adapter; what it reads must follow the
   * selection in document(), one feedPostLorroLix carrying __typename and the FeedFrag fields.
   */
  public override fun adapter(): Adapter<Data> = FeedPostLorroLixAdapter.obj(false)

  /**
   * The id is a fixed constant independent of lorroLixId and text, so every instance reports the
   * same value.
   */
  public override fun id(): String = "8312ee1b4ffc176dcf214523411b97372abe74e92ac8a605d346cd07f2aad913"

  /**
   * Each \$ is escaped so Kotlin keeps $lorroLixId and $text as literal GraphQL variables rather
   * than string templates. Every fragment spread inside the string needs a matching fragment
   * definition in the same string, so FeedFrag's nested fragments (RegionGame, FeedCommentFrag,
   * RewardGift and the rest) are all listed; adding a spread to any of them means adding its
   * definition here too. Aliased fields, such as boostLevel: level in UserBonusFrag, arrive under
   * the alias name.
   */
  public override fun document(): String = "mutation FeedPostLorroLix(\$lorroLixId: ID!, \$text: String!) { feedPostLorroLix(lorroLixId: \$lorroLixId, text: \$text) { __typename ...FeedFrag } }  fragment FeedAuthorNewFrag on FeedAuthorNews { name status icon }  fragment FeedUserLight on User { name telsaTo publicId avatar2d clubSubscription { serial } avatarFrame isModerator }  fragment FeedAuthorFrag on FeedAuthor { __typename ... on FeedAuthorNews { __typename ...FeedAuthorNewFrag } ... on FeedUser { user { __typename ...FeedUserLight } } }  fragment FeedGameEventFrag on FeedGameEventLight { id name image }  fragment FeedBetLightFrag on FeedBetLight { putting potentialProfitBI profitBI value useBoost }  fragment FeedTeamFrag on FeedTeamLight { id name image color }  fragment FeedGameLightFrag on FeedGameLight { id date event { __typename ...FeedGameEventFrag } result homeOdd awayOdd drawOdd homeScore awayScore detail bet { __typename ...FeedBetLightFrag } homeTeam { __typename ...FeedTeamFrag } awayTeam { __typename ...FeedTeamFrag } }  fragment FeedCardFrag on FeedCard { size game { __typename ...FeedGameLightFrag } }  fragment FeedCtaFrag on FeedCta { title url subtitle button }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment SelmenixCard on Card { id isAvailable level description teamId eventId stock printed category { id name cardsCount order } team { name shirtUrlHome } userLevel bonusCurrentLevel assetUrl bonusNextLevel }  fragment Gift on Gift { value count item { __typename ... on Leaderboard { assetParticipationUrl } ... on Card { __typename ...SelmenixCard } ... on AssetAvatar { id url avatarUrl } } }  fragment FeedRankingFrag on FeedRanking { assetIcon assetTrophy color coins isEnded name points rank rewards { __typename ... on Reward { gifts { __typename ...RewardGift } } ... on Gift { __typename ...Gift } } type usersCount }  fragment FeedChallengeFrag on FeedChallenge { assetIcon startDate endDate color name price usersCount }  fragment FeedContentFrag on FeedContent { text images { url type backgroundColor } card { __typename ...FeedCardFrag } cta { __typename ...FeedCtaFrag } ranking { __typename ...FeedRankingFrag } challenge { __typename ...FeedChallengeFrag } videos { url } activityType type }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }  fragment FeedTagFrag on FeedTag { id label icon }  fragment FeedInteractionFrag on FeedInteraction { id action date author { __typename ...FeedAuthorFrag } }  fragment FeedUserInteractionFrag on FeedUserInteraction { action }  fragment FeedCommentFrag on FeedComment { parentId id date author { __typename ...FeedAuthorFrag } text stats { __typename ...FeedStatsFrag } userInteractions { __typename ...FeedUserInteractionFrag } interactions { __typename ...FeedInteractionFrag } isHiddenReported mentionedUsers { __typename ...FeedAuthorFrag } }  fragment RegionGameLiveInfosFrag on LorroLixLiveInfos { isLive gameStatus gameplayStatus timer gameDurationMinutes currentGamePeriod normalTimePeriods extraTimePeriods }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }  fragment RegionGameChallenge on Challenge { id isFeatured assetFeaturedBackground assetIconSmall assetIcon isWithoutBoost }  fragment RegionGame on LorroLix { id startDate day result details league { id name timezone utcOffset } liveInfos { __typename ...RegionGameLiveInfosFrag } homeOdd awayOdd score drawOdd isLive progressPercent homeScore awayScore homeOddFractional awayOddFractional drawOddFractional timer status pubnubLiveChannel liveCoverage videoStreamUrl homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name assetLogoUrl } game { analysisUrl additionalTime } sport liveCoverage microbetting pubnubLiveChannel srStatus endDate position bet { __typename ...RegionGameBet } brandCampaign { imagePosition gradientEnd gradientStart title banner } brandCampaignChallengeId challenges { __typename ...RegionGameChallenge } endResolutionDate lastThreadPosts { author { __typename ... on FeedAuthorNews { name } ... on FeedUser { user { name } } } content { text type } } threadCount { count countGameEvent } }  fragment FeedFrag on FeedPost { id date author { __typename ...FeedAuthorFrag } content { __typename ...FeedContentFrag } stats { __typename ...FeedStatsFrag } tags { __typename ...FeedTagFrag } interactions { __typename ...FeedInteractionFrag } userInteractions { __typename ...FeedUserInteractionFrag } comments { __typename ...FeedCommentFrag } groupKey groupValue lorroLix { __typename ...RegionGame } }"

  /**
   * Must equal the operation name FeedPostLorroLix written after the mutation keyword in
   * document().
   */
  public override fun name(): String = "FeedPostLorroLix"

  /**
   * Unlike the nullable list in ClaimRewardAndroidMutation, feedPostLorroLix is declared as a
   * single non-null object, so Data always holds exactly one post.
   */
  public data class Data(
    public val feedPostLorroLix: FeedPostLorroLix,
  ) : Operation.Data

  /**
   * __typename is the concrete type name the server returns for the post; feedFrag holds the
   * FeedFrag fields, which the document selects on this same object rather than in a nested field.
   */
  public data class FeedPostLorroLix(
    public val __typename: String,
    public val feedFrag: FeedFrag,
  )
}
