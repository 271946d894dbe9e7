/*
 * Describes a GraphQL query that fetches current data for a chosen set of feed posts, given their
 * ids. A caller identifies and sends it through id(), name() and document(), writes the ids list
 * through serializeVariables(), and reads the reply through the adapter from adapter(). The parsed
 * Data holds one FeedsPostsRefresh per returned post, pairing the reply's __typename with the
 * fields grouped under RefreshFeedFrag. An instance holds no state besides its immutable ids list.
 */
package app.graphql

import app.graphql.adapters.FeedsPostsRefreshAdapter
import app.graphql2.RefreshFeedFrag
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import i9.StringAdapter
import i9.list
import i9.obj
import m9.JsonWriter

/**
 * As a data class, equals and hashCode come from ids alone, so two queries built with equal lists
 * compare equal.
 */
data class FeedsRefreshAndroidQuery(
	val ids: List<String>
) : Query<FeedsRefreshAndroidQuery.Data> {

	companion object {
		/**
		 * Returned unchanged by id(); nothing in this class derives it from document(), so editing
		 * one does not change the other.
		 */
		const val OPERATION_ID: String = "a47c6995ae9b25aec84512a0fadff5b4aab20d88ad11a83213ae8c32975e0942"

		const val OPERATION_NAME: String = "FeedsRefreshAndroid"
	}

	override fun id(): String {
		return OPERATION_ID
	}

	override fun name(): String {
		return OPERATION_NAME
	}

	override fun document(): String {
		// The query declares $ids as [ID!]!, a non-null list of non-null IDs, so neither the list
		// nor any element may be null; ${'$'} puts a literal dollar sign into the Kotlin string.
		// RefreshFeedFrag, the last fragment, picks each post's id, content, stats and lorroLix,
		// and every earlier fragment is reached from it through those fields.
		return "query FeedsRefreshAndroid(${'$'}ids: [ID!]!) { feedsPostsRefresh(ids: ${'$'}ids) { __typename ...RefreshFeedFrag } }  fragment FeedGameEventFrag on FeedGameEventLight { id name image }  fragment FeedBetLightFrag on FeedBetLight { putting potentialProfitBI profitBI value useBoost }  fragment FeedTeamFrag on FeedTeamLight { id name image color }  fragment FeedGameLightFrag on FeedGameLight { id date event { __typename ...FeedGameEventFrag } result homeOdd awayOdd drawOdd homeScore awayScore detail bet { __typename ...FeedBetLightFrag } homeTeam { __typename ...FeedTeamFrag } awayTeam { __typename ...FeedTeamFrag } }  fragment FeedCardFrag on FeedCard { size game { __typename ...FeedGameLightFrag } }  fragment FeedCtaFrag on FeedCta { title url subtitle button }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment SelmenixCard on Card { id isAvailable level description teamId eventId stock printed category { id name cardsCount order } team { name shirtUrlHome } userLevel bonusCurrentLevel assetUrl bonusNextLevel }  fragment Gift on Gift { value count item { __typename ... on Leaderboard { assetParticipationUrl } ... on Card { __typename ...SelmenixCard } ... on AssetAvatar { id url avatarUrl } } }  fragment FeedRankingFrag on FeedRanking { assetIcon assetTrophy color coins isEnded name points rank rewards { __typename ... on Reward { gifts { __typename ...RewardGift } } ... on Gift { __typename ...Gift } } type usersCount }  fragment FeedChallengeFrag on FeedChallenge { assetIcon startDate endDate color name price usersCount }  fragment FeedContentFrag on FeedContent { text images { url type backgroundColor } card { __typename ...FeedCardFrag } cta { __typename ...FeedCtaFrag } ranking { __typename ...FeedRankingFrag } challenge { __typename ...FeedChallengeFrag } videos { url } activityType type }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }  fragment RegionGameLiveInfosFrag on LorroLixLiveInfos { isLive gameStatus gameplayStatus timer gameDurationMinutes currentGamePeriod normalTimePeriods extraTimePeriods }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }  fragment RegionGameChallenge on Challenge { id isFeatured assetFeaturedBackground assetIconSmall assetIcon isWithoutBoost }  fragment RegionGame on LorroLix { id startDate day result details league { id name timezone utcOffset } liveInfos { __typename ...RegionGameLiveInfosFrag } homeOdd awayOdd score drawOdd isLive progressPercent homeScore awayScore homeOddFractional awayOddFractional drawOddFractional timer status pubnubLiveChannel liveCoverage videoStreamUrl homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name assetLogoUrl } game { analysisUrl additionalTime } sport liveCoverage microbetting pubnubLiveChannel srStatus endDate position bet { __typename ...RegionGameBet } brandCampaign { imagePosition gradientEnd gradientStart title banner } brandCampaignChallengeId challenges { __typename ...RegionGameChallenge } endResolutionDate lastThreadPosts { author { __typename ... on FeedAuthorNews { name } ... on FeedUser { user { name } } } content { text type } } threadCount { count countGameEvent } }  fragment RefreshFeedFrag on FeedPost { id content { __typename ...FeedContentFrag } stats { __typename ...FeedStatsFrag } lorroLix { __typename ...RegionGame } }"
	}

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// This key must match the $ids variable of the document, or the server receives no value
		// for it.
		writer.name("ids")
		// Each id is written as a JSON string inside an array, so ids of ["a", "b"] go out as
		// "ids": ["a", "b"].
		StringAdapter.list().toJson(writer, customScalarAdapters, ids)
	}

	override fun adapter(): Adapter<Data> {
		// The Data that callers get is built by FeedsPostsRefreshAdapter, wrapped here by
		// obj(false).
		return FeedsPostsRefreshAdapter.obj(false)
	}

	/**
	 * __typename keeps the concrete type named in the reply, while refreshFeedFrag carries the
	 * fields selected by RefreshFeedFrag.
	 */
	data class FeedsPostsRefresh(
		val __typename: String,
		val refreshFeedFrag: RefreshFeedFrag
	)

	/**
	 * The list is non-null, so a reply must carry feedsPostsRefresh for this Data to be built.
	 */
	data class Data(
		val feedsPostsRefresh: List<FeedsPostsRefresh>
	) : Operation.Data
}
