/*
 * Describes the FeedAndroid GraphQL query, which fetches a list of feed posts windowed by twelve
 * cursor variables: a last and first date and id each for comments, posts and interactions. An
 * instance of the data class holds those variables. b() returns the full query document with every
 * fragment it needs, a() hands the variables to ActivityStatusWriter, and adapter() gives
 * FeedsAdapter to turn a response into Data. Data is a list of Feed entries, each pairing a type
 * name with a FeedFrag.
 */
package app.graphql

import app.graphql.adapters.ActivityStatusWriter
import app.graphql.adapters.FeedsAdapter
import app.graphql2.FeedFrag

/**
 * The constructor parameters come in date and id pairs, matching the document's variable types:
 * each date is String and each id is ID, which is held here as a nullable String. Every parameter
 * defaults to the same value, i9.d0_2.a_2.a, so a caller can use named arguments to set only the
 * cursors it needs, for example just lastPostDate and lastPostId to page posts. Because this is a
 * data class, two queries with equal variables compare equal. copy() can move one cursor while
 * keeping the others.
 */
data class FeedAndroidQuery(
        val lastCommentDate: i9.d0_2<String> = i9.d0_2.a_2.a,
        val lastCommentId: i9.d0_2<String?> = i9.d0_2.a_2.a,
        val firstCommentDate: i9.d0_2<String> = i9.d0_2.a_2.a,
        val firstCommentId: i9.d0_2<String?> = i9.d0_2.a_2.a,
        val lastPostDate: i9.d0_2<String> = i9.d0_2.a_2.a,
        val lastPostId: i9.d0_2<String?> = i9.d0_2.a_2.a,
        val firstPostDate: i9.d0_2<String> = i9.d0_2.a_2.a,
        val firstPostId: i9.d0_2<String?> = i9.d0_2.a_2.a,
        val lastInteractionDate: i9.d0_2<String> = i9.d0_2.a_2.a,
        val lastInteractionId: i9.d0_2<String?> = i9.d0_2.a_2.a,
        val firstInteractionDate: i9.d0_2<String> = i9.d0_2.a_2.a,
        val firstInteractionId: i9.d0_2<String?> = i9.d0_2.a_2.a
) : i9.g0_2<FeedAndroidQuery.Data> {
    /**
     * GraphQL document of this query.
     */
    override fun b(): String =
            "query FeedAndroid(\$lastCommentDate: String, \$lastCommentId: ID, \$firstCommentDate: String, \$firstCommentId: ID, \$lastPostDate: String, \$lastPostId: ID, \$firstPostDate: String, \$firstPostId: ID, \$lastInteractionDate: String, \$lastInteractionId: ID, \$firstInteractionDate: String, \$firstInteractionId: ID) { feeds(lastCommentDate: \$lastCommentDate, lastCommentId: \$lastCommentId, firstCommentDate: \$firstCommentDate, firstCommentId: \$firstCommentId, lastPostDate: \$lastPostDate, lastPostId: \$lastPostId, firstPostDate: \$firstPostDate, firstPostId: \$firstPostId, lastInteractionDate: \$lastInteractionDate, lastInteractionId: \$lastInteractionId, firstInteractionDate: \$firstInteractionDate, firstInteractionId: \$firstInteractionId) { __typename ...FeedFrag } }  fragment FeedAuthorNewFrag on FeedAuthorNews { name status icon }  fragment FeedUserLight on User { name telsaTo publicId avatar2d clubSubscription { serial } avatarFrame isModerator }  fragment FeedAuthorFrag on FeedAuthor { __typename ... on FeedAuthorNews { __typename ...FeedAuthorNewFrag } ... on FeedUser { user { __typename ...FeedUserLight } } }  fragment FeedGameEventFrag on FeedGameEventLight { id name image }  fragment FeedBetLightFrag on FeedBetLight { putting potentialProfitBI profitBI value useBoost }  fragment FeedTeamFrag on FeedTeamLight { id name image color }  fragment FeedGameLightFrag on FeedGameLight { id date event { __typename ...FeedGameEventFrag } result homeOdd awayOdd drawOdd homeScore awayScore detail bet { __typename ...FeedBetLightFrag } homeTeam { __typename ...FeedTeamFrag } awayTeam { __typename ...FeedTeamFrag } }  fragment FeedCardFrag on FeedCard { size game { __typename ...FeedGameLightFrag } }  fragment FeedCtaFrag on FeedCta { title url subtitle button }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment SelmenixCard on Card { id isAvailable level description teamId eventId stock printed category { id name cardsCount order } team { name shirtUrlHome } userLevel bonusCurrentLevel assetUrl bonusNextLevel }  fragment Gift on Gift { value count item { __typename ... on Leaderboard { assetParticipationUrl } ... on Card { __typename ...SelmenixCard } ... on AssetAvatar { id url avatarUrl } } }  fragment FeedRankingFrag on FeedRanking { assetIcon assetTrophy color coins isEnded name points rank rewards { __typename ... on Reward { gifts { __typename ...RewardGift } } ... on Gift { __typename ...Gift } } type usersCount }  fragment FeedChallengeFrag on FeedChallenge { assetIcon startDate endDate color name price usersCount }  fragment FeedContentFrag on FeedContent { text images { url type backgroundColor } card { __typename ...FeedCardFrag } cta { __typename ...FeedCtaFrag } ranking { __typename ...FeedRankingFrag } challenge { __typename ...FeedChallengeFrag } videos { url } activityType type }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }  fragment FeedTagFrag on FeedTag { id label icon }  fragment FeedInteractionFrag on FeedInteraction { id action date author { __typename ...FeedAuthorFrag } }  fragment FeedUserInteractionFrag on FeedUserInteraction { action }  fragment FeedCommentFrag on FeedComment { parentId id date author { __typename ...FeedAuthorFrag } text stats { __typename ...FeedStatsFrag } userInteractions { __typename ...FeedUserInteractionFrag } interactions { __typename ...FeedInteractionFrag } isHiddenReported mentionedUsers { __typename ...FeedAuthorFrag } }  fragment RegionGameLiveInfosFrag on LorroLixLiveInfos { isLive gameStatus gameplayStatus timer gameDurationMinutes currentGamePeriod normalTimePeriods extraTimePeriods }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }  fragment RegionGameChallenge on Challenge { id isFeatured assetFeaturedBackground assetIconSmall assetIcon isWithoutBoost }  fragment RegionGame on LorroLix { id startDate day result details league { id name timezone utcOffset } liveInfos { __typename ...RegionGameLiveInfosFrag } homeOdd awayOdd score drawOdd isLive progressPercent homeScore awayScore homeOddFractional awayOddFractional drawOddFractional timer status pubnubLiveChannel liveCoverage videoStreamUrl homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name assetLogoUrl } game { analysisUrl additionalTime } sport liveCoverage microbetting pubnubLiveChannel srStatus endDate position bet { __typename ...RegionGameBet } brandCampaign { imagePosition gradientEnd gradientStart title banner } brandCampaignChallengeId challenges { __typename ...RegionGameChallenge } endResolutionDate lastThreadPosts { author { __typename ... on FeedAuthorNews { name } ... on FeedUser { user { name } } } content { text type } } threadCount { count countGameEvent } }  fragment FeedFrag on FeedPost { id date author { __typename ...FeedAuthorFrag } content { __typename ...FeedContentFrag } stats { __typename ...FeedStatsFrag } tags { __typename ...FeedTagFrag } interactions { __typename ...FeedInteractionFrag } userInteractions { __typename ...FeedUserInteractionFrag } comments { __typename ...FeedCommentFrag } groupKey groupValue lorroLix { __typename ...RegionGame } }"

    /**
     * Returns a fixed string that depends on none of the constructor variables, so every instance
     * reports the same id whatever cursors it carries.
     */
    override fun id(): String =   "9a630fc8e02c235fb4c6189228ce79fa0c22d080f45bbe3acfa12728edffb095"

    /**
     * This must stay equal to the operation name written after "query" in the document returned by
     * b(). Both currently read FeedAndroid.
     */
    override fun name(): String =   "FeedAndroid"

    /**
     * Mirrors the document's single root field feeds. The list type is non-nullable, so a parsed
     * result always holds a list, though it can be empty when no posts fall inside the cursor
     * window.
     */
    data class Data(
            val feeds: List<Feed>
    ) : i9.b0_2.a_2

    /**
     * The document selects __typename before spreading FeedFrag on each feeds item, so both values
     * are kept here. The feedFrag value holds the fields that the FeedFrag fragment selects on
     * FeedPost: author, content, stats, tags, interactions, comments and the nested lorroLix game.
     * It is typed by the separate app.graphql2.FeedFrag class rather than a class nested in this
     * file.
     */
    data class Feed(
            val __typename: String,
            val feedFrag: FeedFrag
    )

    /**
     * Writes the query variables.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) =  ActivityStatusWriter.write(writer, customScalarAdapters, this)

    /**
     * Response parsing goes through FeedsAdapter, passed with a false flag to i9.d_2.c. Variable
     * writing runs the other way through ActivityStatusWriter in a(). A change to the selection in
     * b() therefore has to be matched in FeedsAdapter, in FeedFrag and in Feed.
     */
    override fun adapter() = i9.d_2.c(FeedsAdapter, false)

}
