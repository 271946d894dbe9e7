/*
 * Models feed entries as a closed set of challenges, rankings and standard posts. Every kind must
 * supply contentType. Only Standard overrides the optional media, card, cta and activity fields,
 * so they stay null in the other kinds, and authorRole reads them to choose a role.
 */
package feed2

import activity.ActionType
import app.challenge3.AuthorInfo
import org.threeten.bp.LocalDateTime as DateTime
import app.reward3.RewardGift

sealed class FeedItem {

    abstract val contentType: AuthorInfo

    /**
     * These five properties are null unless overridden, which only Standard does.
     */
    open val image: List<FeedImageDomain>? = null
    open val card: FeedCardDomain? = null
    open val videos: List<FeedVideoDomain>? = null
    open val cta: FeedCtaDomain? = null
    open val activityType: ActionType? = null

    /** An activity, a game's event, a news item (any post but a standard one) or a user's post. */
    fun authorRole(): feed.author.FeedAuthorRole = when {
        // Order matters: a Standard with both an activity type and a game card yields Activity.
        activityType != null -> feed.author.FeedAuthorRole.Activity
        card?.game != null -> feed.author.FeedAuthorRole.GameEvent
        // Challenge and Ranking never set a card or an activity type, so they always end here as
        // News.
        this !is Standard -> feed.author.FeedAuthorRole.News
        else -> feed.author.FeedAuthorRole.User
    }

    data class Challenge(

        val assetIcon: String,
        val startDate: DateTime,
        val endDate: DateTime?,
        val color: String?,
        val name: String,
        val price: Int?,
        val usersCount: Int,



        override val contentType: AuthorInfo
    ) : FeedItem()

    data class Ranking(
        val assetIcon: String?,
        val assetTrophy: String?,
        val coins: Int?,
        val isEnded: Boolean,
        val color: String?,
        val name: String?,
        val points: Int?,
        val rank: Int,
        val rewards: List<RewardGift>,
        val type: RankingType,
        val usersCount: Int,






        override val contentType: AuthorInfo
    ) : FeedItem()

    /**
     * Standard is the only kind that can carry text, media, a card, a cta or an activity type;
     * with all of them null it yields User.
     */
    data class Standard(
        val text: String?,

        override val image: List<FeedImageDomain>?,
        override val card: FeedCardDomain?,
        override val cta: FeedCtaDomain?,
        override val activityType: ActionType?,

        override val contentType: AuthorInfo,
        override val videos: List<FeedVideoDomain>?
    ) : FeedItem()
}
