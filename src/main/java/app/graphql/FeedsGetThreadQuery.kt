/*
 * Models the FeedsGetThread operation, which takes a lorroLixId, an ordering and optional postId
 * and smallestVote values and selects a list of FeedPost entries. a() passes the whole object to
 * an input adapter, and adapter() pairs FeedsGetThreadAdapter with Data for the response. b()
 * carries the full operation text with every fragment that FeedFrag pulls in, so the selected
 * fields, the adapter and the Data classes have to change together. equals, hashCode and toString
 * are written by hand over the same four constructor properties, so two queries with the same
 * arguments compare and hash alike.
 */
package app.graphql

import app.graphql.adapters.FeedsGetThreadAdapter
import app.graphql.adapters.LorroLixInputAdapter as FeedsGetThreadVariablesAdapter
import app.graphql2.FeedFrag
import app.inputs.VoteType

/**
 * lorroLixId and orderBy match the document's required $lorroLixId (ID!) and $orderBy
 * (FeedThreadOrderBy!). postId and smallestVote are typed i9.d0_2, matching the nullable $postId
 * and $smallestVote.
 */
class FeedsGetThreadQuery(
    val lorroLixId: String,
    val orderBy: VoteType,
    val postId: i9.d0_2<String>,
    val smallestVote: i9.d0_2<Int>,
) : i9.g0_2<FeedsGetThreadQuery.Data> {

    /**
     * feedsGetThread is a non-null list, so an absent list has no representation here, and an
     * empty list is the only way to carry zero posts.
     */
    data class Data(
        val feedsGetThread: List<FeedsGetThread>,
    ) : i9.b0_2.a_2

    /**
     * Each entry keeps the concrete __typename requested beside the FeedFrag spread, whose fields
     * come from the FeedPost fragment defined at the end of the operation text.
     */
    data class FeedsGetThread(
        val __typename: String,
        val feedFrag: FeedFrag
    )

    override fun name(): String {
        return "FeedsGetThread"
    }

    override fun id(): String {
        return "3b6d613922ffb805146e98aebda35aec3ebafd71a378cfb58adf0d6743096f49"
    }

    override fun b(): String {
        // Fragments such as FeedAuthorFrag, FeedStatsFrag and RegionGame are defined once in this
        // string and spread in several selections. Every spread name must have a matching
        // definition here, so renaming a fragment means editing its definition and each spread
        // together.
        return "query FeedsGetThread(\$lorroLixId: ID!, \$orderBy: FeedThreadOrderBy!, \$postId: ID, \$smallestVote: Int) { feedsGetThread(lorroLixId: \$lorroLixId, orderBy: \$orderBy, postId: \$postId, smallestVote: \$smallestVote) { __typename ...FeedFrag } }  fragment FeedAuthorNewFrag on FeedAuthorNews { name status icon }  fragment FeedUserLight on User { name telsaTo publicId avatar2d clubSubscription { serial } avatarFrame isModerator }  fragment FeedAuthorFrag on FeedAuthor { __typename ... on FeedAuthorNews { __typename ...FeedAuthorNewFrag } ... on FeedUser { user { __typename ...FeedUserLight } } }  fragment FeedGameEventFrag on FeedGameEventLight { id name image }  fragment FeedBetLightFrag on FeedBetLight { putting potentialProfitBI profitBI value useBoost }  fragment FeedTeamFrag on FeedTeamLight { id name image color }  fragment FeedGameLightFrag on FeedGameLight { id date event { __typename ...FeedGameEventFrag } result homeOdd awayOdd drawOdd homeScore awayScore detail bet { __typename ...FeedBetLightFrag } homeTeam { __typename ...FeedTeamFrag } awayTeam { __typename ...FeedTeamFrag } }  fragment FeedCardFrag on FeedCard { size game { __typename ...FeedGameLightFrag } }  fragment FeedCtaFrag on FeedCta { title url subtitle button }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment SelmenixCard on Card { id isAvailable level description teamId eventId stock printed category { id name cardsCount order } team { name shirtUrlHome } userLevel bonusCurrentLevel assetUrl bonusNextLevel }  fragment Gift on Gift { value count item { __typename ... on Leaderboard { assetParticipationUrl } ... on Card { __typename ...SelmenixCard } ... on AssetAvatar { id url avatarUrl } } }  fragment FeedRankingFrag on FeedRanking { assetIcon assetTrophy color coins isEnded name points rank rewards { __typename ... on Reward { gifts { __typename ...RewardGift } } ... on Gift { __typename ...Gift } } type usersCount }  fragment FeedChallengeFrag on FeedChallenge { assetIcon startDate endDate color name price usersCount }  fragment FeedContentFrag on FeedContent { text images { url type backgroundColor } card { __typename ...FeedCardFrag } cta { __typename ...FeedCtaFrag } ranking { __typename ...FeedRankingFrag } challenge { __typename ...FeedChallengeFrag } videos { url } activityType type }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }  fragment FeedTagFrag on FeedTag { id label icon }  fragment FeedInteractionFrag on FeedInteraction { id action date author { __typename ...FeedAuthorFrag } }  fragment FeedUserInteractionFrag on FeedUserInteraction { action }  fragment FeedCommentFrag on FeedComment { parentId id date author { __typename ...FeedAuthorFrag } text stats { __typename ...FeedStatsFrag } userInteractions { __typename ...FeedUserInteractionFrag } interactions { __typename ...FeedInteractionFrag } isHiddenReported mentionedUsers { __typename ...FeedAuthorFrag } }  fragment RegionGameLiveInfosFrag on LorroLixLiveInfos { isLive gameStatus gameplayStatus timer gameDurationMinutes currentGamePeriod normalTimePeriods extraTimePeriods }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }  fragment RegionGameChallenge on Challenge { id isFeatured assetFeaturedBackground assetIconSmall assetIcon isWithoutBoost }  fragment RegionGame on LorroLix { id startDate day result details league { id name timezone utcOffset } liveInfos { __typename ...RegionGameLiveInfosFrag } homeOdd awayOdd score drawOdd isLive progressPercent homeScore awayScore homeOddFractional awayOddFractional drawOddFractional timer status pubnubLiveChannel liveCoverage videoStreamUrl homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name assetLogoUrl } game { analysisUrl additionalTime } sport liveCoverage microbetting pubnubLiveChannel srStatus endDate position bet { __typename ...RegionGameBet } brandCampaign { imagePosition gradientEnd gradientStart title banner } brandCampaignChallengeId challenges { __typename ...RegionGameChallenge } endResolutionDate lastThreadPosts { author { __typename ... on FeedAuthorNews { name } ... on FeedUser { user { name } } } content { text type } } threadCount { count countGameEvent } }  fragment FeedFrag on FeedPost { id date author { __typename ...FeedAuthorFrag } content { __typename ...FeedContentFrag } stats { __typename ...FeedStatsFrag } tags { __typename ...FeedTagFrag } interactions { __typename ...FeedInteractionFrag } userInteractions { __typename ...FeedUserInteractionFrag } comments { __typename ...FeedCommentFrag } groupKey groupValue lorroLix { __typename ...RegionGame } }"
    }

    /**
     * Compares the four constructor values in declaration order and returns false at the first
     * mismatch. orderBy relies on VoteType's equals, and postId and smallestVote rely on the
     * equals of their i9.d0_2 values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedsGetThreadQuery) return false
        if (lorroLixId != other.lorroLixId) return false
        if (orderBy != other.orderBy) return false
        if (postId != other.postId) return false
        if (smallestVote != other.smallestVote) return false
        return true
    }

    /**
     * Combines the same four fields that equals checks, so equal queries hash alike. Each step
     * multiplies the running value by 31 and adds the next hash, with Int overflow wrapping. For
     * example, if the four hashes were 1, 2, 3 and 4, the result is ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = lorroLixId.hashCode()
        result = 31 * result + orderBy.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + smallestVote.hashCode()
        return result
    }

    /**
     * Lists only the four arguments. The operation text and id are left out.
     */
    override fun toString(): String {
        return "FeedsGetThreadQuery(lorroLixId=$lorroLixId, orderBy=$orderBy, postId=$postId, smallestVote=$smallestVote)"
    }

    /**
     * FeedsGetThreadAdapter has to agree with the selection in b(). A field added to any fragment
     * in the text needs the adapter and the matching data classes updated too.
     */
    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(FeedsGetThreadAdapter, false)
    }

    /**
     * Hands this, the object holding lorroLixId, orderBy, postId and smallestVote, to
     * LorroLixInputAdapter under its FeedsGetThreadVariablesAdapter alias rather than writing
     * values one by one. A new constructor property therefore also needs a change in that adapter.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        FeedsGetThreadVariablesAdapter.write(writer, customScalarAdapters, this)
    }
}
